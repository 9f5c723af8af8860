/*
 * Writes DBListRule entities into the ObjectBox store. put gathers the three rule strings, the
 * position and the sort flag into one native collect call, then copies the returned id back into
 * the entity. There are no relations, so nothing else is saved first and the entity is not linked
 * to the store. The property ids are read from DBListRule_.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB table "DBListRule". Do not instantiate.
 */
@SuppressWarnings("unused")
public final class DBListRuleCursor extends Cursor<DBListRule> {

    /**
     * Reached through DBListRule_.__CURSOR_FACTORY; builds a cursor over the given transaction and
     * native handle.
     */
    static final class Factory implements CursorFactory<DBListRule> {
        @Override
        public Cursor<DBListRule> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBListRuleCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DBListRule_.DBListRuleIdGetter ID_GETTER = DBListRule_.__ID_GETTER;

    private final static int __ID_pos = DBListRule_.pos.id;
    private final static int __ID_ruleHref = DBListRule_.ruleHref.id;
    private final static int __ID_ruleLabel = DBListRule_.ruleLabel.id;
    private final static int __ID_ruleTitle = DBListRule_.ruleTitle.id;
    private final static int __ID_sort = DBListRule_.sort.id;

    public DBListRuleCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DBListRule_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(DBListRule entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return ID of inserted entity
     */
    @Override
    public long put(DBListRule entity) {
        String ruleHref = entity.getRuleHref();
        // Each null string gets property id 0 so that its slot stays empty. A non-null ruleHref
        // uses id 3, ruleLabel id 4 and ruleTitle id 5, from DBListRule_.
        int __id1 = ruleHref != null ? __ID_ruleHref : 0;
        String ruleLabel = entity.getRuleLabel();
        int __id2 = ruleLabel != null ? __ID_ruleLabel : 0;
        String ruleTitle = entity.getRuleTitle();
        int __id3 = ruleTitle != null ? __ID_ruleTitle : 0;

        // The boolean sort is stored as a number, so true becomes 1L and false 0L; pos is an int
        // widened to long. The combined flags make this a single complete put.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, ruleHref, __id2, ruleLabel, __id3, ruleTitle,
                0, null, __ID_pos, entity.getPos(), __ID_sort, entity.getSort() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        // Copied back so that a second put of the same object updates this record rather than
        // adding one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
