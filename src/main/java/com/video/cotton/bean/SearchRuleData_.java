/*
 * Describes the SearchRuleData entity to the ObjectBox store: its names, entity id, one Property
 * per stored field, and the hooks the store calls to read ids and open cursors. Each interface
 * method returns one of these shared static values, and query code can name fields through the
 * Property constants.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchRuleData_ implements EntityInfo<SearchRuleData> {

    public static final String __DB_NAME = "SearchRuleData";
    public static final int __ENTITY_ID = 22;
    public static final String __ENTITY_NAME = "SearchRuleData";
    public static final Class<SearchRuleData> __ENTITY_CLASS = SearchRuleData.class;
    /**
     * Reads and writes of this entity go through cursors built by SearchRuleDataCursor.Factory.
     */
    public static final CursorFactory<SearchRuleData> __CURSOR_FACTORY = new SearchRuleDataCursor.Factory();
    static final SearchRuleDataIdGetter __ID_GETTER = new SearchRuleDataIdGetter();
    /**
     * Each Property below takes this instance as its owner. Static initializers run top to bottom,
     * so this field must stay above them.
     */
    public static final SearchRuleData_ __INSTANCE = new SearchRuleData_();

    /**
     * Arguments are owner, ordinal (position in __ALL_PROPERTIES), property id, Java type and
     * name, then true and a database name that mark the id property. Ordinals run 0 to 9 and ids 1
     * to 10, so each id is one above its ordinal.
     */
    public static final io.objectbox.Property<SearchRuleData> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<SearchRuleData> title = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "title");
    public static final io.objectbox.Property<SearchRuleData> img = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "img");
    public static final io.objectbox.Property<SearchRuleData> author = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "author");
    public static final io.objectbox.Property<SearchRuleData> intro = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "intro");
    public static final io.objectbox.Property<SearchRuleData> detailsUrl = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "detailsUrl");
    public static final io.objectbox.Property<SearchRuleData> sourceName = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "sourceName");
    public static final io.objectbox.Property<SearchRuleData> chapterPos = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "chapterPos");
    public static final io.objectbox.Property<SearchRuleData> pagePos = new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "pagePos");
    public static final io.objectbox.Property<SearchRuleData> time = new io.objectbox.Property<>(__INSTANCE, 9, 10, long.class, "time");
    /**
     * Order must follow the ordinals above: id at index 0, time at index 9.
     */
    public static final io.objectbox.Property<SearchRuleData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            title,
            img,
            author,
            intro,
            detailsUrl,
            sourceName,
            chapterPos,
            pagePos,
            time
    };
    public static final io.objectbox.Property<SearchRuleData> __ID_PROPERTY = id;

    @Override
    public Class<SearchRuleData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.Property<SearchRuleData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SearchRuleData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchRuleData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchRuleData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // This literal must stay equal to __DB_NAME.
        return "SearchRuleData";
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID. Changing only one gives the store two
        // different ids for the same entity.
        return 22;
    }

    static final class SearchRuleDataIdGetter implements IdGetter<SearchRuleData> {
        @Override
        public long getId(SearchRuleData object) {
            // Reads the id through the entity's own getter.
            return object.getId();
        }
    }
}
