/*
 * Describes the DBRuleBean entity to ObjectBox: its name, entity id, class, one Property per
 * stored field, the id property, an id getter and the cursor factory. The store reads these
 * through the EntityInfo getters, which return the same static objects every time rather than new
 * ones. DBRuleBeanCursor takes its property ids and its id getter from here. The Property fields
 * are also what callers pass to Box and QueryBuilder methods to name a field.
 */
package com.video.cotton.bean.novel.rule;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * EntityInfo for DBRuleBean. Can be used as an argument for {@link io.objectbox.Box#query(Property<?>...)} and similar
 * methods available in {@link io.objectbox.Box} and {@link io.objectbox.query.QueryBuilder}.
 */
public final class DBRuleBean_ implements EntityInfo<DBRuleBean> {

    public static final String __ENTITY_NAME = "DBRuleBean";

    public static final int __ENTITY_ID = 8;

    public static final Class<DBRuleBean> __ENTITY_CLASS = DBRuleBean.class;

    public static final String __DB_NAME = "DBRuleBean";

    /**
     * Single factory instance; getCursorFactory returns it, and the store uses it to create a
     * DBRuleBeanCursor for a transaction.
     */
    public static final CursorFactory<DBRuleBean> __CURSOR_FACTORY = new DBRuleBeanCursor.Factory();

    static final DBRuleBeanIdGetter __ID_GETTER = new DBRuleBeanIdGetter();

    /**
     * Must be created before the Property fields below, because each of them is built with
     * __INSTANCE; if the order were reversed, static initialisation would give them null.
     */
    public final static DBRuleBean_ __INSTANCE = new DBRuleBean_();

    /**
     * The arguments are entity info, ordinal, property id, Java type and name. Ordinals run 0 to
     * 20 and ids run 1 to 21, so each id is its ordinal plus one. Only id passes the extra true
     * flag that marks it as the id property, plus a database name.
     */
    public static final Property<DBRuleBean>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id"),
            zyid = new Property<>(__INSTANCE, 1, 2, String.class, "zyid"),
            title = new Property<>(__INSTANCE, 2, 3, String.class, "title"),
            offc = new Property<>(__INSTANCE, 3, 4, String.class, "offc"),
            host = new Property<>(__INSTANCE, 4, 5, String.class, "host"),
            threads = new Property<>(__INSTANCE, 5, 6, int.class, "threads"),
            isreferer = new Property<>(__INSTANCE, 6, 7, String.class, "isreferer"),
            isDetailPrefix = new Property<>(__INSTANCE, 7, 8, String.class, "isDetailPrefix"),
            resultImgPrefix = new Property<>(__INSTANCE, 8, 9, String.class, "resultImgPrefix"),
            resultLinkPrefix = new Property<>(__INSTANCE, 9, 10, String.class, "resultLinkPrefix"),
            waptopc_rule = new Property<>(__INSTANCE, 10, 11, String.class, "waptopc_rule"),
            pctowap_rule = new Property<>(__INSTANCE, 11, 12, String.class, "pctowap_rule"),
            charset = new Property<>(__INSTANCE, 12, 13, String.class, "charset"),
            listpage_rule = new Property<>(__INSTANCE, 13, 14, String.class, "listpage_rule"),
            name_rule = new Property<>(__INSTANCE, 14, 15, String.class, "name_rule"),
            author_rule = new Property<>(__INSTANCE, 15, 16, String.class, "author_rule"),
            pic_rule = new Property<>(__INSTANCE, 16, 17, String.class, "pic_rule"),
            description_rule = new Property<>(__INSTANCE, 17, 18, String.class, "description_rule"),
            search_rule = new Property<>(__INSTANCE, 18, 19, String.class, "search_rule"),
            list_rule = new Property<>(__INSTANCE, 19, 20, String.class, "list_rule"),
            content_rule = new Property<>(__INSTANCE, 20, 21, String.class, "content_rule");

    /**
     * Lists the properties in ordinal order. getAllProperties returns this same array, so a caller
     * that changes it changes it for every later caller.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DBRuleBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            zyid,
            title,
            offc,
            host,
            threads,
            isreferer,
            isDetailPrefix,
            resultImgPrefix,
            resultLinkPrefix,
            waptopc_rule,
            pctowap_rule,
            charset,
            listpage_rule,
            name_rule,
            author_rule,
            pic_rule,
            description_rule,
            search_rule,
            list_rule,
            content_rule
    };

    /**
     * This is the same object as id, and getIdProperty returns it.
     */
    public static final Property<DBRuleBean> __ID_PROPERTY = id;

    @Override
    public Class<DBRuleBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DBRuleBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBRuleBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBRuleBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBRuleBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the id straight from getId, so the store and DBRuleBeanCursor.getId see the same
     * value, including before the first put sets it.
     */
    static final class DBRuleBeanIdGetter implements IdGetter<DBRuleBean> {
        @Override
        public long getId(DBRuleBean object) {
            return object.getId();
        }
    }

}
