/*
 * Writes DBHistory entities into the ObjectBox store. put sends the key string, the creation time
 * and the tag in one native collect call, then copies the assigned id back into the entity. The
 * entity has no relations here, so put neither saves related objects first nor links the entity to
 * the store.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB table "DBHistory". Do not instantiate.
 */
@SuppressWarnings("unused")
public final class DBHistoryCursor extends Cursor<DBHistory> {

    static final class Factory implements CursorFactory<DBHistory> {
        @Override
        public Cursor<DBHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBHistoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DBHistory_.DBHistoryIdGetter ID_GETTER = DBHistory_.__ID_GETTER;

    private final static int __ID_key = DBHistory_.key.id;
    private final static int __ID_createTime = DBHistory_.createTime.id;
    private final static int __ID_tag = DBHistory_.tag.id;

    public DBHistoryCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DBHistory_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(DBHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return ID of inserted entity
     */
    @Override
    public long put(DBHistory entity) {
        String key = entity.getKey();
        // A null key passes property id 0, which leaves the string slot empty instead of storing a
        // value.
        int __id1 = key != null ? __ID_key : 0;

        // createTime and tag go in numeric slots, with tag widened from int to long; the combined
        // flags make this one call both start and complete the put.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, key, 0, null, 0, null, 0, null,
                __ID_createTime, entity.getCreateTime(), __ID_tag, entity.getTag(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        // Copied back so that a later put of this object updates the same record.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
