/*
 * Supplies ObjectBox with the schema of DBContentRule through static fields that the interface
 * methods return. These cover the entity id, names, six properties, the id getter and the factory
 * for DBContentRuleCursor. __INSTANCE is created before the Property fields that reference it.
 * DBContentRuleCursor reads its property ids from these fields.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;

public final class DBContentRule_ implements EntityInfo<DBContentRule> {

    public final static Class<DBContentRule> __ENTITY_CLASS = DBContentRule.class;

    public final static String __ENTITY_NAME = "DBContentRule";

    public final static String __DB_NAME = "DBContentRule";

    public final static int __ENTITY_ID = 21;

    public final static CursorFactory<DBContentRule> __CURSOR_FACTORY = new DBContentRuleCursor.Factory();

    final static DBContentRuleIdGetter __ID_GETTER = new DBContentRuleIdGetter();
    public final static DBContentRule_ __INSTANCE = new DBContentRule_();

    /**
     * id is flagged as the primary key, and its trailing name is the stored column name.
     */
    public final static io.objectbox.Property<DBContentRule> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<DBContentRule> pageAllRule = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "pageAllRule");

    /**
     * The second number is the property id the cursor writes with, and it need not follow
     * position. pathRule sits at position 2 but has id 6, while decode, contentPattern and
     * chapterHostPrefix keep ids 3 to 5.
     */
    public final static io.objectbox.Property<DBContentRule> pathRule = new io.objectbox.Property<>(__INSTANCE, 2, 6, String.class, "pathRule");

    public final static io.objectbox.Property<DBContentRule> decode = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "decode");

    public final static io.objectbox.Property<DBContentRule> contentPattern = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "contentPattern");

    public final static io.objectbox.Property<DBContentRule> chapterHostPrefix = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "chapterHostPrefix");

    /**
     * Array order matches positions 0 to 5, not the property ids.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DBContentRule>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            pageAllRule,
            pathRule,
            decode,
            contentPattern,
            chapterHostPrefix
    };

    public final static io.objectbox.Property<DBContentRule> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public io.objectbox.Property<DBContentRule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.Property<DBContentRule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<DBContentRule> getEntityClass() {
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
    public io.objectbox.internal.CursorFactory<DBContentRule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DBContentRule> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the entity's own id; DBContentRuleCursor.getId delegates here.
     */
    static final class DBContentRuleIdGetter implements io.objectbox.internal.IdGetter<DBContentRule> {
        @Override
        public long getId(DBContentRule object) {
            return object.getId();
        }
    }

}
