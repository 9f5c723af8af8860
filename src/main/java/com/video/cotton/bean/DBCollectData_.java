/*
 * Describes the DBCollectData entity to ObjectBox through static fields that the interface methods
 * return. These cover its class, names and entity id, the seven Property objects with their ids,
 * the id getter and the factory for DBCollectDataCursor. Static fields initialize top to bottom,
 * so __ID_GETTER and __INSTANCE exist before the Property fields that take __INSTANCE are built.
 * DBCollectDataCursor copies the property ids from these fields in its own static initializer.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;

public final class DBCollectData_ implements EntityInfo<DBCollectData> {

    public final static Class<DBCollectData> __ENTITY_CLASS = DBCollectData.class;

    public final static String __ENTITY_NAME = "DBCollectData";

    public final static String __DB_NAME = "DBCollectData";

    public final static int __ENTITY_ID = 23;

    public final static CursorFactory<DBCollectData> __CURSOR_FACTORY = new DBCollectDataCursor.Factory();

    final static DBCollectDataIdGetter __ID_GETTER = new DBCollectDataIdGetter();
    public final static DBCollectData_ __INSTANCE = new DBCollectData_();

    /**
     * Each Property takes its owner, its position, its property id, its Java type and its name.
     * For id, the true flag and the trailing name mark it as the primary key column.
     */
    public final static io.objectbox.Property<DBCollectData> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<DBCollectData> videoId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "videoId");

    public final static io.objectbox.Property<DBCollectData> title = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static io.objectbox.Property<DBCollectData> pic = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "pic");

    public final static io.objectbox.Property<DBCollectData> createTime = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "createTime");

    /**
     * type is an Integer, so it may be null, unlike the primitive long createTime.
     */
    public final static io.objectbox.Property<DBCollectData> type = new io.objectbox.Property<>(__INSTANCE, 5, 6, Integer.class, "type");

    public final static io.objectbox.Property<DBCollectData> blurb = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "blurb");

    /**
     * Array order follows the positions 0 to 6 given to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DBCollectData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            videoId,
            title,
            pic,
            createTime,
            type,
            blurb
    };

    public final static io.objectbox.Property<DBCollectData> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public io.objectbox.Property<DBCollectData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<DBCollectData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DBCollectData> getEntityClass() {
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
    public io.objectbox.internal.CursorFactory<DBCollectData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBCollectData> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the entity; DBCollectDataCursor.getId goes through this getter.
     */
    static final class DBCollectDataIdGetter implements io.objectbox.internal.IdGetter<DBCollectData> {
        @Override
        public long getId(DBCollectData object) {
            return object.getId();
        }
    }

}
