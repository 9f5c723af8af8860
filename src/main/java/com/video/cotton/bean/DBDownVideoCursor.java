/*
 * Writes DBDownVideo entities, which own a to-many list of DBSeries, through the ObjectBox native
 * cursor of one transaction. put streams the fields in four collect calls. Two string calls carry
 * eight strings, a mixed call carries stateName and six numbers, and a final call carries
 * stateImg, the three booleans and the entity id. Once the id comes back it is stored on the
 * entity, the store is attached, and pending dbSourceList changes are applied.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings({"unused", "TryFinallyCanBeTryWithResources", "SimplifiableIfStatement"})
public final class DBDownVideoCursor extends Cursor<DBDownVideo> {
    private final static DBDownVideo_.DBDownVideoIdGetter ID_GETTER = DBDownVideo_.__ID_GETTER;

    private final static int __ID_videoId = DBDownVideo_.videoId.id;
    private final static int __ID_taskId = DBDownVideo_.taskId.id;
    private final static int __ID_title = DBDownVideo_.title.id;
    private final static int __ID_isShort = DBDownVideo_.isShort.id;
    private final static int __ID_pic = DBDownVideo_.pic.id;
    private final static int __ID_seriesName = DBDownVideo_.seriesName.id;
    private final static int __ID_seriesPos = DBDownVideo_.seriesPos.id;
    private final static int __ID_localUrl = DBDownVideo_.localUrl.id;
    private final static int __ID_savePath = DBDownVideo_.savePath.id;
    private final static int __ID_player_kernel = DBDownVideo_.player_kernel.id;
    private final static int __ID_totalCount = DBDownVideo_.totalCount.id;
    private final static int __ID_parseIndex = DBDownVideo_.parseIndex.id;
    private final static int __ID_sourceIndex = DBDownVideo_.sourceIndex.id;
    private final static int __ID_progress = DBDownVideo_.progress.id;
    private final static int __ID_downState = DBDownVideo_.downState.id;
    private final static int __ID_stateName = DBDownVideo_.stateName.id;
    private final static int __ID_stateImg = DBDownVideo_.stateImg.id;
    private final static int __ID_checked = DBDownVideo_.checked.id;
    private final static int __ID_showCheck = DBDownVideo_.showCheck.id;

    public DBDownVideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBDownVideo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBDownVideo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DBDownVideo entity) {
        String videoId = entity.getVideoId();
        // Any null string gets property id 0 instead of its own id, so its slot holds nothing.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String taskId = entity.getTaskId();
        int __id7 = taskId != null ? __ID_taskId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;

        // PUT_FLAG_FIRST opens the put. The following calls pass flag 0 to continue it until the
        // PUT_FLAG_COMPLETE call ends it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, videoId, __id7, taskId, __id2, title, __id3, pic);

        String seriesName = entity.getSeriesName();
        int __id4 = seriesName != null ? __ID_seriesName : 0;
        String localUrl = entity.getLocalUrl();
        int __id5 = localUrl != null ? __ID_localUrl : 0;
        String savePath = entity.getSavePath();
        int __id6 = savePath != null ? __ID_savePath : 0;
        String player_kernel = entity.getPlayer_kernel();
        int __id21 = player_kernel != null ? __ID_player_kernel : 0;

        collect400000(cursor, 0, 0,
                __id4, seriesName, __id5, localUrl, __id6, savePath, __id21, player_kernel);

        String stateName = entity.getStateName();
        int __id15 = stateName != null ? __ID_stateName : 0;

        // Only stateName uses an object slot here. The numeric pairs take totalCount, seriesPos,
        // parseIndex, sourceIndex, progress and downState, which are primitives and so are always
        // written.
        collect313311(cursor, 0, 0,
                __id15, stateName, 0, null, 0, null, 0, null,
                __ID_totalCount, entity.getTotalCount(), __ID_seriesPos, entity.getSeriesPos(),
                __ID_parseIndex, entity.getParseIndex(), __ID_sourceIndex, entity.getSourceIndex(),
                __ID_progress, entity.getProgress(), __ID_downState, entity.getDownState(),
                0, 0, 0, 0);

        // Booleans go out as 1 or 0, so an entity with isShort true and checked false sends 1 and
        // 0. Only this call carries the entity id, where 0 asks for a new one, and it returns the
        // stored id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_stateImg, entity.getStateImg(), __ID_isShort, entity.isShort() ? 1 : 0,
                __ID_checked, entity.getChecked() ? 1 : 0, __ID_showCheck, entity.getShowCheck() ? 1 : 0);
        entity.setId(__assignedId);

        // attachEntity and the to-many step run after setId, so the relation work sees the id just
        // assigned.
        attachEntity(entity);
        checkApplyToManyToDb(entity.dbSourceList, DBSeries.class);
        return __assignedId;
    }

    private void attachEntity(DBDownVideo entity) {
        // Runs on every put and replaces any store the entity held before.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DBDownVideo> {
        @Override
        public Cursor<DBDownVideo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBDownVideoCursor(tx, cursor, boxStore);
        }
    }
}
