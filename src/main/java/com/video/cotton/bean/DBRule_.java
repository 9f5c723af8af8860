/*
 * Describes the DBRule entity for ObjectBox: its store name, entity id and seventeen Property
 * objects. It also declares three to-one relations, to DBListRule, DBSearchRule and DBContentRule,
 * whose target ids sit in listRuleId, searchRuleId and contentRuleId. DBRuleCursor takes its
 * property ids and id getter from here. The store reads metadata and the cursor factory through
 * the EntityInfo getters. Statics initialise top to bottom, so __INSTANCE precedes every Property
 * and RelationInfo that names it as owner.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DBRule_ implements EntityInfo<DBRule> {

    public static final String __DB_NAME = "DBRule";

    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "DBRule";

    public static final Class<DBRule> __ENTITY_CLASS = DBRule.class;

    public static final CursorFactory<DBRule> __CURSOR_FACTORY = new DBRuleCursor.Factory();

    /**
     * Package-private; DBRuleCursor keeps it under its concrete type DBRuleIdGetter.
     */
    static final DBRuleIdGetter __ID_GETTER = new DBRuleIdGetter();

    public final static DBRule_ __INSTANCE = new DBRule_();

    /**
     * The second number is the store property id used by DBRuleCursor; the first is the position
     * in __ALL_PROPERTIES.
     */
    public final static Property<DBRule> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ids skip numbers: author_rule is 2 and charset 3, but description_rule jumps to 5. An id
     * cannot be derived from a position.
     */
    public final static Property<DBRule> author_rule = new Property<>(__INSTANCE, 1, 2, String.class, "author_rule");

    public final static Property<DBRule> charset = new Property<>(__INSTANCE, 2, 3, String.class, "charset");

    public final static Property<DBRule> description_rule = new Property<>(__INSTANCE, 3, 5, String.class, "description_rule");

    public final static Property<DBRule> host = new Property<>(__INSTANCE, 4, 6, String.class, "host");

    public final static Property<DBRule> detailPrefix = new Property<>(__INSTANCE, 5, 7, String.class, "detailPrefix");

    /**
     * Declared boolean, but DBRuleCursor writes it as an int, 1 or 0.
     */
    public final static Property<DBRule> isReferer = new Property<>(__INSTANCE, 6, 8, boolean.class, "isReferer");

    public final static Property<DBRule> page_rule = new Property<>(__INSTANCE, 7, 9, String.class, "page_rule");

    public final static Property<DBRule> name_rule = new Property<>(__INSTANCE, 8, 10, String.class, "name_rule");

    public final static Property<DBRule> pic_rule = new Property<>(__INSTANCE, 9, 11, String.class, "pic_rule");

    public final static Property<DBRule> imgPrefix = new Property<>(__INSTANCE, 10, 12, String.class, "imgPrefix");

    public final static Property<DBRule> linkPrefix = new Property<>(__INSTANCE, 11, 13, String.class, "linkPrefix");

    public final static Property<DBRule> title = new Property<>(__INSTANCE, 12, 14, String.class, "title");

    /**
     * A long, written in the same long slot group as the relation target ids.
     */
    public final static Property<DBRule> type = new Property<>(__INSTANCE, 13, 15, long.class, "type");

    /**
     * Target id of listRule. put fills it from the ToOne's getTargetId, not from a getter on
     * DBRule.
     */
    public final static Property<DBRule> listRuleId = new Property<>(__INSTANCE, 14, 19, long.class, "listRuleId", true);

    public final static Property<DBRule> searchRuleId = new Property<>(__INSTANCE, 15, 20, long.class, "searchRuleId", true);

    public final static Property<DBRule> contentRuleId = new Property<>(__INSTANCE, 16, 23, long.class, "contentRuleId", true);

    /**
     * Index i must hold the property whose first constructor number is i; ordinals run 0 to 16 in
     * this order.
     */
    public final static Property<DBRule>[] __ALL_PROPERTIES = new Property[]{
        id,
        author_rule,
        charset,
        description_rule,
        host,
        detailPrefix,
        isReferer,
        page_rule,
        name_rule,
        pic_rule,
        imgPrefix,
        linkPrefix,
        title,
        type,
        listRuleId,
        searchRuleId,
        contentRuleId
    };

    public final static Property<DBRule> __ID_PROPERTY = id;

    /**
     * Binds the listRule ToOne of DBRule to DBListRule through listRuleId. The getter lets the
     * store fetch that ToOne from any DBRule. searchRule and contentRule below follow the same
     * pattern with their own id properties.
     */
    public final static RelationInfo<DBRule, DBListRule> listRule =
    new RelationInfo<>(__INSTANCE, DBListRule_.__INSTANCE,
    listRuleId, new ToOneGetter<DBRule, DBListRule>() {
        @Override
        public ToOne<DBListRule> getToOne(DBRule entity) {
            return entity.listRule;
        }
    });

    public final static RelationInfo<DBRule, DBSearchRule> searchRule =
    new RelationInfo<>(__INSTANCE, DBSearchRule_.__INSTANCE,
    searchRuleId, new ToOneGetter<DBRule, DBSearchRule>() {
        @Override
        public ToOne<DBSearchRule> getToOne(DBRule entity) {
            return entity.searchRule;
        }
    });

    public final static RelationInfo<DBRule, DBContentRule> contentRule =
    new RelationInfo<>(__INSTANCE, DBContentRule_.__INSTANCE,
    contentRuleId, new ToOneGetter<DBRule, DBContentRule>() {
        @Override
        public ToOne<DBContentRule> getToOne(DBRule entity) {
            return entity.contentRule;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Class<DBRule> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    @Override
    public Property<DBRule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBRule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBRule> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBRule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own id; DBRuleCursor.getId delegates here.
     */
    static final class DBRuleIdGetter implements IdGetter<DBRule> {
        @Override
        public long getId(DBRule object) {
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
