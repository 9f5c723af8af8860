/*
 * Describes the DBBookChapter entity to ObjectBox, including its link to DBBook. Besides the
 * names, entity id, Property constants and the id and cursor hooks, it defines the author
 * relation. authorId holds the target book's id, and the getter hands ObjectBox the chapter's
 * ToOne so it can read or set that link. DBBookChapterCursor takes its property ids from here, and
 * DBBook_ reuses authorId and an equivalent getter for its chapters relation.
 */
package com.video.cotton.bean.novel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DBBookChapter_ implements EntityInfo<DBBookChapter> {

    public static final String __DB_NAME = "DBBookChapter";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "DBBookChapter";
    public static final Class<DBBookChapter> __ENTITY_CLASS = DBBookChapter.class;
    public static final CursorFactory<DBBookChapter> __CURSOR_FACTORY = new DBBookChapterCursor.Factory();
    static final DBBookChapterIdGetter __ID_GETTER = new DBBookChapterIdGetter();
    /**
     * Built before the properties and the relation, because all of them take it as their source
     * entity.
     */
    public static final DBBookChapter_ __INSTANCE = new DBBookChapter_();

    /**
     * Ordinals 0 to 6 match positions in __ALL_PROPERTIES, and each property id is one higher.
     */
    public static final Property<DBBookChapter> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DBBookChapter> chapterId = new Property<>(__INSTANCE, 1, 2, String.class, "chapterId");
    public static final Property<DBBookChapter> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");
    public static final Property<DBBookChapter> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public static final Property<DBBookChapter> bookUrl = new Property<>(__INSTANCE, 4, 5, String.class, "bookUrl");
    public static final Property<DBBookChapter> index = new Property<>(__INSTANCE, 5, 6, int.class, "index");
    /**
     * Holds the DBBook id of the author link. DBBookChapterCursor fills it from the ToOne's target
     * id, not from a getter on the entity.
     */
    public static final Property<DBBookChapter> authorId = new Property<>(__INSTANCE, 6, 7, long.class, "authorId", true);

    public static final Property<DBBookChapter>[] __ALL_PROPERTIES = new Property[]{
            id,
            chapterId,
            url,
            title,
            bookUrl,
            index,
            authorId
    };

    public static final Property<DBBookChapter> __ID_PROPERTY = id;

    /**
     * Ties the authorId column to the DBBook entity and to the chapter's author field. Through
     * this getter ObjectBox reaches the ToOne that stores and resolves the target.
     */
    public static final RelationInfo<DBBookChapter, DBBook> author =
            new RelationInfo<>(__INSTANCE, DBBook_.__INSTANCE,
                    authorId,  new ToOneGetter<DBBookChapter, DBBook>() {
                @Override
                public ToOne<DBBook> getToOne(DBBookChapter entity) {
                    return entity.author;
                }
            });

    @Override
    public Class<DBBookChapter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This literal must stay equal to __ENTITY_NAME.
        return "DBBookChapter";
    }

    @Override
    public Property<DBBookChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBBookChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBBookChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBBookChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DBBookChapter";
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID.
        return 7;
    }

    static final class DBBookChapterIdGetter implements IdGetter<DBBookChapter> {
        @Override
        public long getId(DBBookChapter object) {
            // DBBookChapterCursor.getId reads an object's id through this getter.
            return object.getId();
        }
    }
}
