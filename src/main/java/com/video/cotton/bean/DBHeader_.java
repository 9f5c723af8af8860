/*
 * Describes the DBHeader entity to ObjectBox. It holds four properties with their ordinals and
 * property ids, the id property, the relation to DBSearchRule kept in searchRuleId, the id getter
 * and the cursor factory. The EntityInfo methods just return these static fields. DBHeaderCursor
 * reads its property ids and id getter from here when it writes entities, and query builders can
 * use the Property fields to refer to stored values.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "DBHeader". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBHeader_ implements EntityInfo<DBHeader> {

    /**
     * Created before every Property below, because each one takes it as its owner; Java
     * initializes static fields in textual order, so declaring it after them would hand them null.
     */
    public static final DBHeader_ __INSTANCE = new DBHeader_();

    /**
     * Ordinal 0 and property id 1; true marks it as the id property, stored under the name "id".
     */
    public static final io.objectbox.Property<DBHeader> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DBHeader> headKey = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "headKey");

    public static final io.objectbox.Property<DBHeader> headValue = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "headValue");

    /**
     * No getter is used for this value: DBHeaderCursor.put reads it from the searchRule relation's
     * target id.
     */
    public static final io.objectbox.Property<DBHeader> searchRuleId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "searchRuleId", true);

    /**
     * Listed in ordinal order, 0 to 3, matching the second constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DBHeader>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            headKey,
            headValue,
            searchRuleId
    };

    public static final io.objectbox.Property<DBHeader> __ID_PROPERTY = id;

    /**
     * Ties DBHeader to DBSearchRule through the searchRuleId property and reaches the ToOne
     * through the entity's searchRule field; it comes after searchRuleId in the file so that
     * property is already set here.
     */
    public static final io.objectbox.relation.RelationInfo<DBHeader, com.video.cotton.bean.DBSearchRule> searchRule =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.video.cotton.bean.DBSearchRule_.__INSTANCE,
                    DBHeader_.searchRuleId, new io.objectbox.internal.ToOneGetter<DBHeader, com.video.cotton.bean.DBSearchRule>() {
                        @Override
                        public io.objectbox.relation.ToOne<com.video.cotton.bean.DBSearchRule> getToOne(DBHeader entity) {
                            return entity.searchRule;
                        }
                    });

    @Override
    public Class<DBHeader> getEntityClass() {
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
    public io.objectbox.Property<DBHeader>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DBHeader> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBHeader> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DBHeader> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the entity; DBHeaderCursor.getId delegates here through its
     * ID_GETTER.
     */
    static final class DBHeaderIdGetter implements io.objectbox.internal.IdGetter<DBHeader> {
        @Override
        public long getId(DBHeader object) {
            return object.getId();
        }
    }

    static final DBHeaderIdGetter __ID_GETTER = new DBHeaderIdGetter();

    /**
     * Each call to getCursorFactory returns this one factory, which creates a DBHeaderCursor per
     * native cursor handle.
     */
    public static final io.objectbox.internal.CursorFactory<DBHeader> __CURSOR_FACTORY = new DBHeaderCursor.Factory();

    public final static String __DB_NAME = "DBHeader";

    public final static String __ENTITY_NAME = "DBHeader";

    public final static Class<DBHeader> __ENTITY_CLASS = DBHeader.class;

    /**
     * Id of this entity type in the store model, returned by getEntityId.
     */
    public final static int __ENTITY_ID = 19;

}
