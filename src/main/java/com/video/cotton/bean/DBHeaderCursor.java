/*
 * Writes DBHeader entities into the ObjectBox store. The Factory wraps a native cursor handle in a
 * new cursor. put first saves a DBSearchRule target of the searchRule relation when that target
 * still needs saving, then sends the key, the value and the relation's target id in one native
 * collect call. The id the store returns is copied back into the entity, and the entity is linked
 * to the store. The property ids come from DBHeader_, so the two classes must agree on them.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DB table "DBHeader". Do not instantiate.
 */
@SuppressWarnings("unused")
public final class DBHeaderCursor extends Cursor<DBHeader> {

    /**
     * Handed out through DBHeader_.__CURSOR_FACTORY; it builds a cursor over the transaction and
     * native handle it is given.
     */
    static final class Factory implements CursorFactory<DBHeader> {
        @Override
        public Cursor<DBHeader> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBHeaderCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DBHeader_.DBHeaderIdGetter ID_GETTER = DBHeader_.__ID_GETTER;

    private final static int __ID_headKey = DBHeader_.headKey.id;
    private final static int __ID_headValue = DBHeader_.headValue.id;
    private final static int __ID_searchRuleId = DBHeader_.searchRuleId.id;

    public DBHeaderCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DBHeader_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(DBHeader entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return ID of inserted entity
     */
    @Override
    public long put(DBHeader entity) {
        // Relations:
        {
            ToOne<com.video.cotton.bean.DBSearchRule> standaloneRelation = entity.searchRule;
            // The target is saved first, in the same transaction, so that getTargetId below
            // returns its store id rather than 0; the target cursor is closed in finally even if
            // that put throws.
            if (standaloneRelation != null && standaloneRelation.internalRequiresPutTarget()) {
                Cursor<com.video.cotton.bean.DBSearchRule> targetCursor = getRelationTargetCursor(com.video.cotton.bean.DBSearchRule.class);
                try {
                    standaloneRelation.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String headKey = entity.getHeadKey();
        // A property id of 0 leaves that slot empty, so a null string is not written: a null
        // headKey gives 0, otherwise headKey.id, which DBHeader_ sets to 2.
        int __id1 = headKey != null ? __ID_headKey : 0;
        String headValue = entity.getHeadValue();
        int __id2 = headValue != null ? __ID_headValue : 0;
        // Passing PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together makes this single call both start
        // and finish the put. The relation's target id goes in a numeric slot under the
        // searchRuleId property id.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, headKey, __id2, headValue, 0, null, 0, null,
                __ID_searchRuleId, entity.searchRule.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Copied back so that a later put of the same object updates its record instead of adding
        // another.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the entity the store so that its searchRule relation can be resolved through it later.
     */
    private void attachEntity(DBHeader entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
