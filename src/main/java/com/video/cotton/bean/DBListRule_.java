/*
 * Describes the DBListRule entity to ObjectBox. It holds six properties with their ordinals and
 * property ids: id, pos, the three rule strings and the sort flag. It also holds the id getter and
 * the cursor factory. The EntityInfo methods only return these static fields, and DBListRuleCursor
 * reads its property ids from here to label each value it writes. There is no relation info.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "DBListRule". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBListRule_ implements EntityInfo<DBListRule> {

    /**
     * Declared ahead of the properties because each takes it as its owner, and static fields are
     * set in textual order.
     */
    public static final DBListRule_ __INSTANCE = new DBListRule_();

    /**
     * Ordinal 0 and property id 1; true marks the id property, stored as "id".
     */
    public static final io.objectbox.Property<DBListRule> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Declared as int; the cursor passes it in a long slot.
     */
    public static final io.objectbox.Property<DBListRule> pos = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "pos");

    public static final io.objectbox.Property<DBListRule> ruleHref = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "ruleHref");

    public static final io.objectbox.Property<DBListRule> ruleLabel = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "ruleLabel");

    public static final io.objectbox.Property<DBListRule> ruleTitle = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "ruleTitle");

    /**
     * Declared boolean, but DBListRuleCursor.put writes it as 1 or 0 in a numeric slot.
     */
    public static final io.objectbox.Property<DBListRule> sort = new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "sort");

    /**
     * Properties in ordinal order, 0 to 5, matching the second constructor argument of each.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DBListRule>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            pos,
            ruleHref,
            ruleLabel,
            ruleTitle,
            sort
    };

    public static final io.objectbox.Property<DBListRule> __ID_PROPERTY = id;

    @Override
    public Class<DBListRule> getEntityClass() {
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
    public io.objectbox.Property<DBListRule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DBListRule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBListRule> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DBListRule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own id; DBListRuleCursor.getId delegates here.
     */
    static final class DBListRuleIdGetter implements io.objectbox.internal.IdGetter<DBListRule> {
        @Override
        public long getId(DBListRule object) {
            return object.getId();
        }
    }

    static final DBListRuleIdGetter __ID_GETTER = new DBListRuleIdGetter();

    /**
     * The one factory getCursorFactory returns; it makes a DBListRuleCursor for each native
     * handle.
     */
    public static final io.objectbox.internal.CursorFactory<DBListRule> __CURSOR_FACTORY = new DBListRuleCursor.Factory();

    public final static String __DB_NAME = "DBListRule";

    public final static String __ENTITY_NAME = "DBListRule";

    public final static Class<DBListRule> __ENTITY_CLASS = DBListRule.class;

    /**
     * Id of this entity type in the store model, returned by getEntityId.
     */
    public final static int __ENTITY_ID = 15;

}
