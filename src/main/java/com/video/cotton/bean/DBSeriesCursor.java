/*
 * Writes DBSeries objects into the ObjectBox store. put first stores a not-yet-saved DBDownVideo
 * target of the dbVideoData to-one, so that its ID is known. It then sends the fields in two
 * collect calls: the four strings go under PUT_FLAG_FIRST, and the numbers, the boolean and the
 * relation ID go under PUT_FLAG_COMPLETE, which returns the assigned ID. Only after that is the
 * entity bound to the store and are its dbParseList changes applied. The nested Factory is how
 * DBSeries_ lets ObjectBox create these cursors.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "DBSeries".
 */
public final class DBSeriesCursor extends Cursor<DBSeries> {
    private static final DBSeries_.DBSeriesIdGetter ID_GETTER = DBSeries_.__ID_GETTER;

    /**
     * The collect calls take these property IDs, not ordinals; for example, timestamp is ordinal 6
     * but ID 9 in DBSeries_.
     */
    private final static int __ID_seriesUrl = DBSeries_.seriesUrl.id;
    private final static int __ID_referer = DBSeries_.referer.id;
    private final static int __ID_uycut = DBSeries_.uycut.id;
    private final static int __ID_expire_time = DBSeries_.expire_time.id;
    private final static int __ID_m3u8api = DBSeries_.m3u8api.id;
    private final static int __ID_timestamp = DBSeries_.timestamp.id;
    private final static int __ID_player_kernel = DBSeries_.player_kernel.id;
    private final static int __ID_dbVideoDataId = DBSeries_.dbVideoDataId.id;

    public DBSeriesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBSeries_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBSeries entity) {
        // Delegates to the getter held by DBSeries_, which reads entity.getId().
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID assigned by the store.
     */
    @Override
    public long put(DBSeries entity) {
        ToOne<DBDownVideo> relationDBVideoData = entity.dbVideoData;
        // A target that still needs putting is stored through its own cursor first, so that
        // getTargetId below yields its ID. The finally block closes that cursor even if the put
        // throws.
        if (relationDBVideoData != null && relationDBVideoData.internalRequiresPutTarget()) {
            Cursor<DBDownVideo> targetCursor = getRelationTargetCursor(DBDownVideo.class);
            try {
                relationDBVideoData.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String seriesUrl = entity.getSeriesUrl();
        // A null value is mapped to property ID 0, which marks the slot as empty, so nothing is
        // written for that field.
        int __id1 = seriesUrl != null ? __ID_seriesUrl : 0;
        String referer = entity.getReferer();
        int __id2 = referer != null ? __ID_referer : 0;
        String m3u8api = entity.getM3u8api();
        int __id6 = m3u8api != null ? __ID_m3u8api : 0;
        String player_kernel = entity.getPlayer_kernel();
        int __id7 = player_kernel != null ? __ID_player_kernel : 0;

        // The entity ID here is 0. Only the completing call carries the real ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, seriesUrl, __id2, referer,
                __id6, m3u8api, __id7, player_kernel);

        Long expire_time = entity.getExpire_time();
        // The ternaries below avoid unboxing a null Long or Boolean. When the property ID is 0,
        // the 0 passed as the value is ignored.
        int __id4 = expire_time != null ? __ID_expire_time : 0;
        Long timestamp = entity.getTimestamp();
        int __id5 = timestamp != null ? __ID_timestamp : 0;
        Boolean uycut = entity.getUycut();
        int __id3 = uycut != null ? __ID_uycut : 0;
        // The slots are three strings, one byte array, three longs, three ints, one float and one
        // double. Only two longs plus the relation ID and one int are used, and the relation's
        // target ID is always sent. An entity ID of 0 makes the store assign a new one, which is
        // returned and written back.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null,
                0, null, 0, null,
                __id4, __id4 != 0 ? expire_time : 0,
                __id5, __id5 != 0 ? timestamp : 0,
                __ID_dbVideoDataId, entity.dbVideoData.getTargetId(), __id3, __id3 != 0 ? (uycut ? 1 : 0) : 0,
                0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        entity.setId(__assignedId);

        // Binding and the to-many update come after setId because dbParseList links back through
        // DBParse's dbSeriesId, which needs this entity's ID.
        attachEntity(entity);
        checkApplyToManyToDb(entity.dbParseList, DBParse.class);
        return __assignedId;
    }

    private void attachEntity(DBSeries entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /** A callback function that can create a new {@link DBSeriesCursor}. */
    static final class Factory implements CursorFactory<DBSeries> {
        @Override
        public Cursor<DBSeries> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBSeriesCursor(tx, cursor, boxStore);
        }
    }
}
