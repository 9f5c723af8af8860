/*
 * Writes DBParse entities into the ObjectBox store. put first saves a DBSeries target of the
 * dbSeries relation when that target still needs saving, then writes the entity in two native
 * calls. The first call carries the four strings. The second carries the entity id, the relation's
 * target id and the redirect value, completes the put and returns the assigned id. That id is
 * copied back, and the entity is linked to the store.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DB table "DBParse". Do not instantiate.
 */
@SuppressWarnings("unused")
public final class DBParseCursor extends Cursor<DBParse> {

    /**
     * Reached through DBParse_.__CURSOR_FACTORY; wraps the given transaction and native handle in
     * a new cursor.
     */
    static final class Factory implements CursorFactory<DBParse> {
        @Override
        public Cursor<DBParse> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBParseCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DBParse_.DBParseIdGetter ID_GETTER = DBParse_.__ID_GETTER;

    private final static int __ID_pares_type = DBParse_.pares_type.id;
    private final static int __ID_redirect = DBParse_.redirect.id;
    private final static int __ID_parse_url = DBParse_.parse_url.id;
    private final static int __ID_play_prop = DBParse_.play_prop.id;
    private final static int __ID_play_key = DBParse_.play_key.id;
    private final static int __ID_dbSeriesId = DBParse_.dbSeriesId.id;

    public DBParseCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DBParse_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(DBParse entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return ID of inserted entity
     */
    @Override
    public long put(DBParse entity) {
        // Relations:
        {
            ToOne<com.video.cotton.bean.DBSeries> standaloneRelation = entity.dbSeries;
            // The target is saved first, in the same transaction, so that getTargetId below
            // returns its store id rather than 0; the target cursor is closed in finally even on
            // failure.
            if (standaloneRelation != null && standaloneRelation.internalRequiresPutTarget()) {
                Cursor<com.video.cotton.bean.DBSeries> targetCursor = getRelationTargetCursor(com.video.cotton.bean.DBSeries.class);
                try {
                    standaloneRelation.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String pares_type = entity.getPares_type();
        // A null string gets property id 0 so that its slot stays empty. The same rule applies to
        // each of the four strings.
        int __id1 = pares_type != null ? __ID_pares_type : 0;
        String parse_url = entity.getParse_url();
        int __id3 = parse_url != null ? __ID_parse_url : 0;
        String play_prop = entity.getPlay_prop();
        int __id4 = play_prop != null ? __ID_play_prop : 0;
        String play_key = entity.getPlay_key();
        int __id5 = play_key != null ? __ID_play_key : 0;

        // PUT_FLAG_FIRST opens the put without finishing it, and 0L stands in the id argument. The
        // real id and PUT_FLAG_COMPLETE come in the next call, so this call must come first.
        collect400000(this.cursor, 0L, PUT_FLAG_FIRST, __id1, pares_type, __id3, parse_url, __id4, play_prop, __id5, play_key);

        // All string slots are empty here because the strings were sent above. This call passes
        // the dbSeries target id and the redirect value, and only this completing call returns the
        // assigned id.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                __ID_dbSeriesId, entity.dbSeries.getTargetId(), __ID_redirect, entity.getRedirect(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Copied back so that a later put of the same object updates this record.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the entity the store so that its dbSeries relation can be resolved through it later.
     */
    private void attachEntity(DBParse entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
