/*
 * Holds the ObjectBox schema of DBDownVideo in static fields that the interface methods only
 * return. These cover the entity id, names, twenty properties, the id getter, the
 * DBDownVideoCursor factory and the dbSourceList relation to DBSeries. Static initialization runs
 * top to bottom, so __INSTANCE exists before each Property and the relation that reference it.
 * DBDownVideoCursor reads its property ids here, and the relation draws on DBSeries_ for the other
 * side.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class DBDownVideo_ implements EntityInfo<DBDownVideo> {

    public final static Class<DBDownVideo> __ENTITY_CLASS = DBDownVideo.class;

    public final static String __ENTITY_NAME = "DBDownVideo";

    public final static String __DB_NAME = "DBDownVideo";

    public final static int __ENTITY_ID = 5;

    public final static CursorFactory<DBDownVideo> __CURSOR_FACTORY = new DBDownVideoCursor.Factory();

    final static DBDownVideoIdGetter __ID_GETTER = new DBDownVideoIdGetter();
    /**
     * Created after __ID_GETTER and before every Property, since each Property constructor takes
     * it.
     */
    public final static DBDownVideo_ __INSTANCE = new DBDownVideo_();

    /**
     * id is the primary key. In each Property, the first number is its position in
     * __ALL_PROPERTIES and the second is its property id.
     */
    public final static io.objectbox.Property<DBDownVideo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<DBDownVideo> videoId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "videoId");

    /**
     * Positions and ids diverge from here. taskId sits at position 2 with id 19, isShort at 4 with
     * id 20, and player_kernel at 10 with id 21, while the fields between them keep lower ids.
     */
    public final static io.objectbox.Property<DBDownVideo> taskId = new io.objectbox.Property<>(__INSTANCE, 2, 19, String.class, "taskId");

    public final static io.objectbox.Property<DBDownVideo> title = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "title");

    public final static io.objectbox.Property<DBDownVideo> isShort = new io.objectbox.Property<>(__INSTANCE, 4, 20, boolean.class, "isShort");

    public final static io.objectbox.Property<DBDownVideo> pic = new io.objectbox.Property<>(__INSTANCE, 5, 4, String.class, "pic");

    public final static io.objectbox.Property<DBDownVideo> seriesName = new io.objectbox.Property<>(__INSTANCE, 6, 5, String.class, "seriesName");

    public final static io.objectbox.Property<DBDownVideo> seriesPos = new io.objectbox.Property<>(__INSTANCE, 7, 6, int.class, "seriesPos");

    public final static io.objectbox.Property<DBDownVideo> localUrl = new io.objectbox.Property<>(__INSTANCE, 8, 7, String.class, "localUrl");

    public final static io.objectbox.Property<DBDownVideo> savePath = new io.objectbox.Property<>(__INSTANCE, 9, 8, String.class, "savePath");

    public final static io.objectbox.Property<DBDownVideo> player_kernel = new io.objectbox.Property<>(__INSTANCE, 10, 21, String.class, "player_kernel");

    /**
     * totalCount is the only long among the data fields. The index, progress, state and stateImg
     * fields are ints, and the three flags are booleans.
     */
    public final static io.objectbox.Property<DBDownVideo> totalCount = new io.objectbox.Property<>(__INSTANCE, 11, 10, long.class, "totalCount");

    public final static io.objectbox.Property<DBDownVideo> parseIndex = new io.objectbox.Property<>(__INSTANCE, 12, 11, int.class, "parseIndex");

    public final static io.objectbox.Property<DBDownVideo> sourceIndex = new io.objectbox.Property<>(__INSTANCE, 13, 12, int.class, "sourceIndex");

    public final static io.objectbox.Property<DBDownVideo> progress = new io.objectbox.Property<>(__INSTANCE, 14, 13, int.class, "progress");

    public final static io.objectbox.Property<DBDownVideo> downState = new io.objectbox.Property<>(__INSTANCE, 15, 14, int.class, "downState");

    public final static io.objectbox.Property<DBDownVideo> stateName = new io.objectbox.Property<>(__INSTANCE, 16, 15, String.class, "stateName");

    public final static io.objectbox.Property<DBDownVideo> stateImg = new io.objectbox.Property<>(__INSTANCE, 17, 16, int.class, "stateImg");

    public final static io.objectbox.Property<DBDownVideo> checked = new io.objectbox.Property<>(__INSTANCE, 18, 17, boolean.class, "checked");

    public final static io.objectbox.Property<DBDownVideo> showCheck = new io.objectbox.Property<>(__INSTANCE, 19, 18, boolean.class, "showCheck");

    /**
     * Listed in position order 0 to 19, which is not property id order.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DBDownVideo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            videoId,
            taskId,
            title,
            isShort,
            pic,
            seriesName,
            seriesPos,
            localUrl,
            savePath,
            player_kernel,
            totalCount,
            parseIndex,
            sourceIndex,
            progress,
            downState,
            stateName,
            stateImg,
            checked,
            showCheck
    };

    public final static io.objectbox.Property<DBDownVideo> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public io.objectbox.Property<DBDownVideo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<DBDownVideo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DBDownVideo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DBDownVideo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBDownVideo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id from the entity; DBDownVideoCursor.getId goes through this getter.
     */
    static final class DBDownVideoIdGetter implements io.objectbox.internal.IdGetter<DBDownVideo> {
        @Override
        public long getId(DBDownVideo object) {
            return object.getId();
        }
    }

    /**
     * Describes the link from DBDownVideo to its DBSeries list. The first getter gives the owner's
     * dbSourceList, and DBSeries_.dbVideoDataId names the DBSeries property that stores the link.
     * The second getter returns, from each DBSeries, the ToOne pointing back to its owner.
     */
    public static final RelationInfo<DBDownVideo, DBSeries> dbSourceList = new RelationInfo<>(__INSTANCE, DBSeries_.__INSTANCE,
            new ToManyGetter<DBDownVideo, DBSeries>() {
                @Override
                public List<DBSeries> getToMany(DBDownVideo entity) {
                    // DBDownVideoCursor.put hands this same field to checkApplyToManyToDb.
                    return entity.dbSourceList;
                }
            }, DBSeries_.dbVideoDataId, new ToOneGetter<DBSeries, DBDownVideo>() {
        @Override
        public ToOne<DBDownVideo> getToOne(DBSeries entity) {
            // Each DBSeries keeps its owning DBDownVideo in dbVideoData, the reverse side of
            // dbSourceList.
            return entity.dbVideoData;
        }
    });

}
