// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// runs a built query on its box's stored rows (in id order unless ordered).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Runs in Java over every stored row while holding the store's lock, unlike ObjectBox, whose
 * queries run in native code. This stub also has no close() method for releasing a query.
 */
public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<Map.Entry<Long, ? extends Map<Integer, Object>>>> conditions;
    private final Comparator<Map.Entry<Long, ? extends Map<Integer, Object>>> order;

    Query(Box<T> box, List<Predicate<Map.Entry<Long, ? extends Map<Integer, Object>>>> conditions,
            Comparator<Map.Entry<Long, ? extends Map<Integer, Object>>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** The matches after skipping offset of them, at most limit (0 = no limit). */
    public List<T> find(long offset, long limit) {
        synchronized (box.getStore()) {
            List<Map.Entry<Long, HashMap<Integer, Object>>> matches = new ArrayList<>();
            for (Map.Entry<Long, HashMap<Integer, Object>> row : box.internalRows().entrySet()) {
                if (matches(row)) {
                    matches.add(row);
                }
            }
            if (order != null) {
                matches.sort(order);
            }
            List<T> result = new ArrayList<>();
            for (int i = (int) Math.min(offset, matches.size()); i < matches.size(); i++) {
                if (limit > 0 && result.size() >= limit) {
                    break;
                }
                Map.Entry<Long, HashMap<Integer, Object>> row = matches.get(i);
                result.add(box.internalRead(row.getKey(), row.getValue()));
            }
            return result;
        }
    }

    public T findFirst() {
        List<T> first = find(0, 1);
        return first.isEmpty() ? null : first.get(0);
    }

    private boolean matches(Map.Entry<Long, ? extends Map<Integer, Object>> row) {
        for (Predicate<Map.Entry<Long, ? extends Map<Integer, Object>>> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }
}
