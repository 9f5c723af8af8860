/*
 * Describes the DBVideoData entity to ObjectBox: its names, entity ID, cursor factory, ID getter
 * and twelve properties. Each property has an ordinal equal to its index in __ALL_PROPERTIES and a
 * schema property ID that DBVideoDataCursor passes to the store. Unlike DBSeries_, it defines no
 * relations. The EntityInfo getters only return these static fields, reached through __INSTANCE.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBVideoData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBVideoData_ implements EntityInfo<DBVideoData> {

    public static final String __DB_NAME = "DBVideoData";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DBVideoData";

    public static final Class<DBVideoData> __ENTITY_CLASS = DBVideoData.class;

    /**
     * DBVideoDataCursor copies __ID_GETTER into its own static field, and ObjectBox builds cursors
     * through this factory.
     */
    public static final CursorFactory<DBVideoData> __CURSOR_FACTORY = new DBVideoDataCursor.Factory();

    static final DBVideoDataIdGetter __ID_GETTER = new DBVideoDataIdGetter();

    /**
     * This must stay above the Property fields, since static initialisers run top-down and each
     * Property receives __INSTANCE; placed below them, the properties would get null.
     */
    public final static DBVideoData_ __INSTANCE = new DBVideoData_();

    /**
     * The third argument is the schema property ID, and this is the property reused as
     * __ID_PROPERTY.
     */
    public final static Property<DBVideoData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBVideoData> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");

    public final static Property<DBVideoData> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<DBVideoData> pic = new Property<>(__INSTANCE, 3, 4, String.class, "pic");

    public final static Property<DBVideoData> playTime = new Property<>(__INSTANCE, 4, 5, long.class, "playTime");

    public final static Property<DBVideoData> duration = new Property<>(__INSTANCE, 5, 6, long.class, "duration");

    public final static Property<DBVideoData> seriesIndex = new Property<>(__INSTANCE, 6, 8, int.class, "seriesIndex");

    /**
     * Property IDs skip ahead from here (15, 16 and 17, then 9 and 27), so they can't be derived
     * from the ordinals.
     */
    public final static Property<DBVideoData> seriesName = new Property<>(__INSTANCE, 7, 15, String.class, "seriesName");

    public final static Property<DBVideoData> createTime = new Property<>(__INSTANCE, 8, 16, long.class, "createTime");

    public final static Property<DBVideoData> isRecord = new Property<>(__INSTANCE, 9, 17, boolean.class, "isRecord");

    public final static Property<DBVideoData> isCollect = new Property<>(__INSTANCE, 10, 9, boolean.class, "isCollect");

    public final static Property<DBVideoData> type = new Property<>(__INSTANCE, 11, 27, Integer.class, "type");

    /**
     * Listed in ordinal order, 0 to 11.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBVideoData>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            title,
            pic,
            playTime,
            duration,
            seriesIndex,
            seriesName,
            createTime,
            isRecord,
            isCollect,
            type
    };

    public final static Property<DBVideoData> __ID_PROPERTY = id;

    @Override
    public Class<DBVideoData> getEntityClass() {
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
    public Property<DBVideoData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBVideoData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBVideoData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBVideoData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returned by getIdGetter and used by DBVideoDataCursor.getId, which reads the ID through the
     * entity's own getter.
     */
    final static class DBVideoDataIdGetter implements IdGetter<DBVideoData> {
        @Override
        public long getId(DBVideoData object) {
            return object.getId();
        }
    }
}
