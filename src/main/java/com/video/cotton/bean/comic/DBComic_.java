/*
 * Describes the DBComic entity to ObjectBox: its names, entity id, one Property per stored field,
 * and the hooks for reading ids and creating DBComicCursor instances. Each interface method
 * returns a shared static value, and DBComicCursor takes its property ids from the constants here.
 */
package com.video.cotton.bean.comic;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBComic_ implements EntityInfo<DBComic> {

    public static final String __DB_NAME = "DBComic";
    public static final int __ENTITY_ID = 20;
    public static final String __ENTITY_NAME = "DBComic";
    public static final Class<DBComic> __ENTITY_CLASS = DBComic.class;
    public static final CursorFactory<DBComic> __CURSOR_FACTORY = new DBComicCursor.Factory();
    static final DBComicIdGetter __ID_GETTER = new DBComicIdGetter();
    /**
     * Must be created before the Property fields, which each take it as their owner during static
     * initialization.
     */
    public static final DBComic_ __INSTANCE = new DBComic_();

    /**
     * The id is declared last here. Ordinals 0 to 5 are the strings and ordinal 6 is id; property
     * ids run one higher, from title = 1 to id = 7.
     */
    public static final Property<DBComic> title = new Property<>(__INSTANCE, 0, 1, String.class, "title");
    public static final Property<DBComic> img = new Property<>(__INSTANCE, 1, 2, String.class, "img");
    public static final Property<DBComic> author = new Property<>(__INSTANCE, 2, 3, String.class, "author");
    public static final Property<DBComic> intro = new Property<>(__INSTANCE, 3, 4, String.class, "intro");
    public static final Property<DBComic> detailUrl = new Property<>(__INSTANCE, 4, 5, String.class, "detailUrl");
    public static final Property<DBComic> sourceName = new Property<>(__INSTANCE, 5, 6, String.class, "sourceName");
    /**
     * true and "id" mark this as the id property. put reads its value through getId, not through a
     * string slot.
     */
    public static final Property<DBComic> id = new Property<>(__INSTANCE, 6, 7, long.class, "id", true, "id");

    /**
     * Array order follows the ordinals, so index 6 holds id.
     */
    public static final Property<DBComic>[] __ALL_PROPERTIES = new Property[]{
            title,
            img,
            author,
            intro,
            detailUrl,
            sourceName,
            id
    };

    public static final Property<DBComic> __ID_PROPERTY = id;

    @Override
    public Class<DBComic> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBComic>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBComic> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBComic> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBComic> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // This literal must change together with __DB_NAME.
        return "DBComic";
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID.
        return 20;
    }

    static final class DBComicIdGetter implements IdGetter<DBComic> {
        @Override
        public long getId(DBComic object) {
            // DBComicCursor.getId reads an object's id through this getter.
            return object.getId();
        }
    }
}
