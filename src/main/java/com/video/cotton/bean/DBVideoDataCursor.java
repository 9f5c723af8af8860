/*
 * Writes DBVideoData objects into the ObjectBox store with three chained collect calls. Four
 * strings go under PUT_FLAG_FIRST, four primitive numbers go in a middle call with no flag, and
 * type, isRecord and isCollect go under PUT_FLAG_COMPLETE, which returns the ID the store
 * assigned. The entity has no relations, so nothing else is put or attached. The nested Factory is
 * what DBVideoData_ hands to ObjectBox.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "DBVideoData".
 */
public final class DBVideoDataCursor extends Cursor<DBVideoData> {
    private static final DBVideoData_.DBVideoDataIdGetter ID_GETTER = DBVideoData_.__ID_GETTER;

    /**
     * These are property IDs from DBVideoData_, not ordinals; for example, seriesName is ID 15 and
     * type is ID 27.
     */
    private final static int __ID_videoId = DBVideoData_.videoId.id;
    private final static int __ID_title = DBVideoData_.title.id;
    private final static int __ID_pic = DBVideoData_.pic.id;
    private final static int __ID_playTime = DBVideoData_.playTime.id;
    private final static int __ID_duration = DBVideoData_.duration.id;
    private final static int __ID_seriesIndex = DBVideoData_.seriesIndex.id;
    private final static int __ID_seriesName = DBVideoData_.seriesName.id;
    private final static int __ID_createTime = DBVideoData_.createTime.id;
    private final static int __ID_isRecord = DBVideoData_.isRecord.id;
    private final static int __ID_isCollect = DBVideoData_.isCollect.id;
    private final static int __ID_type = DBVideoData_.type.id;

    public DBVideoDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBVideoData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBVideoData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID assigned by the store.
     */
    @Override
    public final long put(DBVideoData entity) {
        String videoId = entity.getVideoId();
        // A null string gets property ID 0, so its slot is skipped.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;
        String seriesName = entity.getSeriesName();
        int __id8 = seriesName != null ? __ID_seriesName : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, videoId, __id2, title,
                __id3, pic, __id8, seriesName);

        // Primitive fields can't be null, so their real IDs are always sent. Flags of 0 mark a
        // call between the first and the completing one.
        collect004000(cursor, 0, 0,
                __ID_playTime, entity.getPlayTime(), __ID_duration, entity.getDuration(), __ID_createTime, entity.getCreateTime(),
                __ID_seriesIndex, entity.getSeriesIndex());

        // type is an Integer and may be null.
        Integer type = entity.getType();
        int __id11 = type != null ? __ID_type : 0;

        // The ternary avoids unboxing a null type. The booleans are sent as 1 or 0, and the fourth
        // slot is left empty with ID 0. An entity ID of 0 gets a new ID from the store, which is
        // written back and returned.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id11, __id11 != 0 ? type : 0,
                __ID_isRecord, entity.isRecord() ? 1 : 0,
                __ID_isCollect, entity.isCollect() ? 1 : 0,
                0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    /** A callback function that can create a new {@link DBVideoDataCursor}. */
    static final class Factory implements CursorFactory<DBVideoData> {
        @Override
        public Cursor<DBVideoData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBVideoDataCursor(tx, cursor, boxStore);
        }
    }
}
