// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// collects the conditions (all must hold) and the order of a query on one box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each condition is a Java predicate that is tested against the stored rows when the query runs,
 * unlike ObjectBox, which builds native query conditions. Only string, long and boolean equality
 * and descending order exist here.
 */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<Map.Entry<Long, ? extends Map<Integer, Object>>>> conditions = new ArrayList<>();
    private Comparator<Map.Entry<Long, ? extends Map<Integer, Object>>> order;

    public QueryBuilder(Box<T> box, EntityInfo<T> entityInfo) {
        this.box = box;
    }

    private static Object valueOf(Property<?> property, Map.Entry<Long, ? extends Map<Integer, Object>> row) {
        return property.isId ? row.getKey() : row.getValue().get(property.id);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(row -> {
            Object stored = valueOf(property, row);
            if (!(stored instanceof String)) {
                return false;
            }
            return order == StringOrder.CASE_SENSITIVE ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> {
            Object stored = valueOf(property, row);
            return stored instanceof Long && (Long) stored == value;
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    /** Orders the results by property, largest first (rows without a value last). */
    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<Map.Entry<Long, ? extends Map<Integer, Object>>> descending = (a, b) -> {
            Object x = valueOf(property, a);
            Object y = valueOf(property, b);
            if (Objects.equals(x, y)) {
                return 0;
            }
            if (x == null) {
                return 1;
            }
            if (y == null) {
                return -1;
            }
            return compare(y, x);
        };
        this.order = order == null ? descending : order.thenComparing(descending);
        return this;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object x, Object y) {
        if (x instanceof byte[] || y instanceof byte[]) {
            return 0;
        }
        return ((Comparable<Object>) x).compareTo(y);
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }
}
