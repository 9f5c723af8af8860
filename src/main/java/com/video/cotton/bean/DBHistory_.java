/*
 * Describes the DBHistory entity to ObjectBox through static fields: four properties (id, key,
 * createTime, tag), the id property, the id getter, the cursor factory, the names and the entity
 * id. The EntityInfo methods only return those fields. DBHistoryCursor takes its property ids and
 * id getter from here. Unlike the header and param classes, it declares no relation info.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "DBHistory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBHistory_ implements EntityInfo<DBHistory> {

    /**
     * Must be initialized before the properties below, which take it as their owner; a later
     * position would give them null.
     */
    public static final DBHistory_ __INSTANCE = new DBHistory_();

    /**
     * Ordinal 0 and property id 1, flagged as the id property and stored as "id".
     */
    public static final io.objectbox.Property<DBHistory> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DBHistory> key = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final io.objectbox.Property<DBHistory> createTime = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "createTime");

    /**
     * Declared as int; DBHistoryCursor.put passes its value in a long slot.
     */
    public static final io.objectbox.Property<DBHistory> tag = new io.objectbox.Property<>(__INSTANCE, 3, 4, int.class, "tag");

    /**
     * Properties in ordinal order, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DBHistory>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            key,
            createTime,
            tag
    };

    public static final io.objectbox.Property<DBHistory> __ID_PROPERTY = id;

    @Override
    public Class<DBHistory> getEntityClass() {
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
    public io.objectbox.Property<DBHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DBHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DBHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own id; DBHistoryCursor.getId goes through this.
     */
    static final class DBHistoryIdGetter implements io.objectbox.internal.IdGetter<DBHistory> {
        @Override
        public long getId(DBHistory object) {
            return object.getId();
        }
    }

    static final DBHistoryIdGetter __ID_GETTER = new DBHistoryIdGetter();

    /**
     * Single factory returned by getCursorFactory; each call to it wraps a native handle in a new
     * DBHistoryCursor.
     */
    public static final io.objectbox.internal.CursorFactory<DBHistory> __CURSOR_FACTORY = new DBHistoryCursor.Factory();

    public final static String __DB_NAME = "DBHistory";

    public final static String __ENTITY_NAME = "DBHistory";

    public final static Class<DBHistory> __ENTITY_CLASS = DBHistory.class;

    /**
     * Id of this entity type in the store model, returned by getEntityId.
     */
    public final static int __ENTITY_ID = 4;

}
