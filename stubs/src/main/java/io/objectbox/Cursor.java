// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// the generated XCursor classes write an entity through the collect calls (pairs of property id and
// value; id 0 skips a slot): the first call of a put passes PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE with
// the entity's id (0 = assign a new one) and gets the stored id back.
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private HashMap<Integer, Object> pendingRow;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    @Override
    public void close() {
        pendingRow = null;
    }

    private HashMap<Integer, Object> row(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0 || pendingRow == null) {
            pendingRow = new HashMap<>();
        }
        return pendingRow;
    }

    private static void set(HashMap<Integer, Object> row, int propertyId, Object value) {
        if (propertyId != 0 && value != null) {
            row.put(propertyId, value);
        }
    }

    private long finish(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        BoxStore.Table table = boxStoreForEntities.table(entityInfo);
        long id = table.nextId(key);
        table.rows.put(id, pendingRow);
        table.dirty = true;
        pendingRow = null;
        return id;
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        HashMap<Integer, Object> row = row(flags);
        set(row, idStr1, valueStr1);
        set(row, idStr2, valueStr2);
        set(row, idStr3, valueStr3);
        set(row, idStr4, valueStr4);
        return finish(keyIfComplete, flags);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        HashMap<Integer, Object> row = row(flags);
        set(row, idStr1, valueStr1);
        set(row, idStr2, valueStr2);
        set(row, idStr3, valueStr3);
        set(row, idBA1, valueBA1);
        set(row, idLong1, valueLong1);
        set(row, idLong2, valueLong2);
        set(row, idLong3, valueLong3);
        set(row, idInt1, (long) valueInt1);
        set(row, idInt2, (long) valueInt2);
        set(row, idInt3, (long) valueInt3);
        set(row, idFloat1, (double) valueFloat1);
        set(row, idDouble1, valueDouble1);
        return finish(keyIfComplete, flags);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        HashMap<Integer, Object> row = row(flags);
        set(row, idLong1, valueLong1);
        set(row, idLong2, valueLong2);
        set(row, idLong3, valueLong3);
        set(row, idLong4, valueLong4);
        return finish(keyIfComplete, flags);
    }

    /** A cursor for a relation's target entity, in this cursor's transaction. */
    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.createCursor(targetClass);
    }

    /** Stores the changes made to a ToMany of the entity just put (a plain list has none to store). */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) {
            ToMany<TARGET> toMany = (ToMany<TARGET>) orderedList;
            if (toMany.internalCheckApplyToDb()) {
                Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
                try {
                    toMany.internalApplyToDb(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
    }
}
