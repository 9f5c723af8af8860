/*
 * Writes DBCollectData entities into ObjectBox through the native cursor bound to one transaction.
 * put splits the fields across two collect calls. The first, flagged PUT_FLAG_FIRST, carries the
 * four strings. The second, flagged PUT_FLAG_COMPLETE, carries createTime, type and the entity id,
 * and returns the stored id. Property ids are read from the DBCollectData_ metadata when the class
 * loads.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings({"unused", "TryFinallyCanBeTryWithResources", "SimplifiableIfStatement"})
public final class DBCollectDataCursor extends Cursor<DBCollectData> {
    private final static DBCollectData_.DBCollectDataIdGetter ID_GETTER = DBCollectData_.__ID_GETTER;

    private final static int __ID_videoId = DBCollectData_.videoId.id;
    private final static int __ID_title = DBCollectData_.title.id;
    private final static int __ID_pic = DBCollectData_.pic.id;
    private final static int __ID_createTime = DBCollectData_.createTime.id;
    private final static int __ID_type = DBCollectData_.type.id;
    private final static int __ID_blurb = DBCollectData_.blurb.id;

    public DBCollectDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBCollectData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBCollectData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DBCollectData entity) {
        String videoId = entity.getVideoId();
        // A null string is passed with property id 0 instead of its own id, which marks that slot
        // as empty.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;
        String blurb = entity.getBlurb();
        int __id7 = blurb != null ? __ID_blurb : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, videoId, __id2, title, __id3, pic, __id7, blurb);

        Integer type = entity.getType();
        int __id6 = type != null ? __ID_type : 0;

        // The nullable Integer is unboxed only when its id is non-zero, so a null type yields 0
        // instead of throwing NullPointerException. An entity id of 0 asks the store for a new id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_createTime, entity.getCreateTime(), __id6, __id6 != 0 ? type : 0, 0, 0, 0, 0);
        // Writing the assigned id back lets a later put of the same object update its row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBCollectData> {
        @Override
        public Cursor<DBCollectData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBCollectDataCursor(tx, cursor, boxStore);
        }
    }
}
