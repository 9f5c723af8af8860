/*
 * Describes the DBParam entity to ObjectBox. It holds four properties with their ordinals and
 * property ids, the id property, the relation to DBSearchRule kept in searchRuleId, the id getter
 * and the cursor factory. The EntityInfo methods simply return these static fields. DBParamCursor
 * reads its property ids and id getter from here, and query builders can use the Property fields
 * to name stored values.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "DBParam". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBParam_ implements EntityInfo<DBParam> {

    /**
     * Created before every Property below because each takes it as its owner; static fields are
     * set in textual order, so a later position would pass null.
     */
    public static final DBParam_ __INSTANCE = new DBParam_();

    /**
     * Ordinal 0 and property id 1; true marks the id property, stored under the name "id".
     */
    public static final io.objectbox.Property<DBParam> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DBParam> paramsKey = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "paramsKey");

    public static final io.objectbox.Property<DBParam> paramsValue = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "paramsValue");

    /**
     * No getter is used for this value: DBParamCursor.put reads it from the searchRule relation's
     * target id.
     */
    public static final io.objectbox.Property<DBParam> searchRuleId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "searchRuleId", true);

    /**
     * Properties in ordinal order, 0 to 3, matching each property's second constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DBParam>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            paramsKey,
            paramsValue,
            searchRuleId
    };

    public static final io.objectbox.Property<DBParam> __ID_PROPERTY = id;

    /**
     * Links DBParam to DBSearchRule through searchRuleId and reaches the ToOne through the
     * entity's searchRule field; placed after searchRuleId so that property is already
     * initialized.
     */
    public static final io.objectbox.relation.RelationInfo<DBParam, com.video.cotton.bean.DBSearchRule> searchRule =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.video.cotton.bean.DBSearchRule_.__INSTANCE,
                    DBParam_.searchRuleId, new io.objectbox.internal.ToOneGetter<DBParam, com.video.cotton.bean.DBSearchRule>() {
                        @Override
                        public io.objectbox.relation.ToOne<com.video.cotton.bean.DBSearchRule> getToOne(DBParam entity) {
                            return entity.searchRule;
                        }
                    });

    @Override
    public Class<DBParam> getEntityClass() {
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
    public io.objectbox.Property<DBParam>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DBParam> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBParam> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DBParam> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own id; DBParamCursor.getId delegates here through its ID_GETTER.
     */
    static final class DBParamIdGetter implements io.objectbox.internal.IdGetter<DBParam> {
        @Override
        public long getId(DBParam object) {
            return object.getId();
        }
    }

    static final DBParamIdGetter __ID_GETTER = new DBParamIdGetter();

    /**
     * The single factory returned by getCursorFactory; it creates a DBParamCursor per native
     * handle.
     */
    public static final io.objectbox.internal.CursorFactory<DBParam> __CURSOR_FACTORY = new DBParamCursor.Factory();

    public final static String __DB_NAME = "DBParam";

    public final static String __ENTITY_NAME = "DBParam";

    public final static Class<DBParam> __ENTITY_CLASS = DBParam.class;

    /**
     * Id of this entity type in the store model, returned by getEntityId.
     */
    public final static int __ENTITY_ID = 16;

}
