/*
 * Describes the DBSearchRule entity for ObjectBox: its store name, entity id, eight Property
 * objects and four to-many relations. headers and params link to DBHeader and DBParam by a
 * relation id. headersRule and paramsRule are found from the other side, through the searchRuleId
 * property and searchRule ToOne of DBHeader and DBParam. DBSearchRuleCursor reads property ids
 * from here, and the store gets metadata and the cursor factory through the EntityInfo getters.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class DBSearchRule_ implements EntityInfo<DBSearchRule> {

    public static final String __DB_NAME = "DBSearchRule";

    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "DBSearchRule";

    public static final Class<DBSearchRule> __ENTITY_CLASS = DBSearchRule.class;

    public static final CursorFactory<DBSearchRule> __CURSOR_FACTORY = new DBSearchRuleCursor.Factory();

    static final DBSearchRuleIdGetter __ID_GETTER = new DBSearchRuleIdGetter();

    /**
     * Declared before the Property and RelationInfo fields, which all take it as owner during
     * static initialisation.
     */
    public final static DBSearchRule_ __INSTANCE = new DBSearchRule_();

    /**
     * The first number is the index in __ALL_PROPERTIES; the second is the store property id.
     */
    public final static Property<DBSearchRule> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBSearchRule> page = new Property<>(__INSTANCE, 1, 2, String.class, "page");

    public final static Property<DBSearchRule> pagePos = new Property<>(__INSTANCE, 2, 3, int.class, "pagePos");

    public final static Property<DBSearchRule> reqCharset = new Property<>(__INSTANCE, 3, 4, String.class, "reqCharset");

    public final static Property<DBSearchRule> reqType = new Property<>(__INSTANCE, 4, 5, String.class, "reqType");

    /**
     * ruleLinkList sits at position 5 yet has id 10, while url at position 6 has id 7. Ids and
     * positions are independent.
     */
    public final static Property<DBSearchRule> ruleLinkList = new Property<>(__INSTANCE, 5, 10, String.class, "ruleLinkList");

    public final static Property<DBSearchRule> url = new Property<>(__INSTANCE, 6, 7, String.class, "url");

    public final static Property<DBSearchRule> userAgent = new Property<>(__INSTANCE, 7, 8, String.class, "userAgent");

    /**
     * Index i must hold the property whose first constructor number is i, from 0 through 7.
     */
    public final static Property<DBSearchRule>[] __ALL_PROPERTIES = new Property[]{
        id,
        page,
        pagePos,
        reqCharset,
        reqType,
        ruleLinkList,
        url,
        userAgent
    };

    public final static Property<DBSearchRule> __ID_PROPERTY = id;

    /**
     * No id property on either entity holds this link; it is keyed by the trailing relation id 4.
     * The getter returns the entity's header list.
     */
    public final static RelationInfo<DBSearchRule, DBHeader> headers =
    new RelationInfo<>(__INSTANCE, DBHeader_.__INSTANCE,
        new ToManyGetter<DBSearchRule, DBHeader>() {

            @Override
            public List<DBHeader> getToMany(DBSearchRule entity) {
                return entity.getHeaders();
            }
        }, 4);
    /**
     * Same shape as headers, but for DBParam, keyed by relation id 3.
     */
    public final static RelationInfo<DBSearchRule, DBParam> params =
    new RelationInfo<>(__INSTANCE, DBParam_.__INSTANCE,
        new ToManyGetter<DBSearchRule, DBParam>() {

            @Override
            public List<DBParam> getToMany(DBSearchRule entity) {
                return entity.getParams();
            }
        }, 3);
    /**
     * Backlink: the list is made up of the DBHeader rows whose searchRuleId equals this rule's id.
     * The ToOne getter gives the store each header's searchRule side.
     */
    public final static RelationInfo<DBSearchRule, DBHeader> headersRule =
    new RelationInfo<>(__INSTANCE, DBHeader_.__INSTANCE,
        new ToManyGetter<DBSearchRule, DBHeader>() {

            @Override
            public List<DBHeader> getToMany(DBSearchRule entity) {
                return entity.headersRule;
            }
        }, DBHeader_.searchRuleId, new ToOneGetter<DBHeader, DBSearchRule>() {

        @Override
        public ToOne<DBSearchRule> getToOne(DBHeader entity) {
            return entity.searchRule;
        }
    });
    /**
     * Same backlink form for DBParam, through DBParam_.searchRuleId and its searchRule ToOne.
     */
    public final static RelationInfo<DBSearchRule, DBParam> paramsRule =
    new RelationInfo<>(__INSTANCE, DBParam_.__INSTANCE,
        new ToManyGetter<DBSearchRule, DBParam>() {

            @Override
            public List<DBParam> getToMany(DBSearchRule entity) {
                return entity.paramsRule;
            }
        }, DBParam_.searchRuleId, new ToOneGetter<DBParam, DBSearchRule>() {

        @Override
        public ToOne<DBSearchRule> getToOne(DBParam entity) {
            return entity.searchRule;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Class<DBSearchRule> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    @Override
    public Property<DBSearchRule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBSearchRule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBSearchRule> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBSearchRule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own id; DBSearchRuleCursor.getId calls through to it.
     */
    static final class DBSearchRuleIdGetter implements IdGetter<DBSearchRule> {
        @Override
        public long getId(DBSearchRule object) {
            return object.getId();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
