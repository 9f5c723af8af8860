/*
 * Describes the DBBook entity to ObjectBox: its names, entity id, thirteen Property constants, the
 * id and cursor hooks, and the chapters relation. Each interface method returns one of the shared
 * static values, and DBBookCursor takes its property ids from the constants. The chapters relation
 * has no column in DBBook. It is the reverse of the chapter's author link, so a book's chapter
 * list is the DBBookChapter rows whose authorId holds this book's id.
 */
package com.video.cotton.bean.novel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class DBBook_ implements EntityInfo<DBBook> {

    public static final String __DB_NAME = "DBBook";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "DBBook";
    public static final Class<DBBook> __ENTITY_CLASS = DBBook.class;
    public static final CursorFactory<DBBook> __CURSOR_FACTORY = new DBBookCursor.Factory();
    static final DBBookIdGetter __ID_GETTER = new DBBookIdGetter();
    /**
     * Created before the Property constants and the relation, which all take it as their owner.
     */
    public static final DBBook_ __INSTANCE = new DBBook_();

    /**
     * Arguments are owner, ordinal, property id, type and name, then true and "id" marking the id
     * property. Here id has ordinal 0 and property id 1.
     */
    public static final Property<DBBook> id = new Property<DBBook>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DBBook> bookId = new Property<DBBook>(__INSTANCE, 1, 2, String.class, "bookId");
    public static final Property<DBBook> bookUrl = new Property<DBBook>(__INSTANCE, 2, 3, String.class, "bookUrl");
    public static final Property<DBBook> title = new Property<DBBook>(__INSTANCE, 3, 4, String.class, "title");
    public static final Property<DBBook> author = new Property<DBBook>(__INSTANCE, 4, 5, String.class, "author");
    public static final Property<DBBook> introduce = new Property<DBBook>(__INSTANCE, 5, 6, String.class, "introduce");
    public static final Property<DBBook> img = new Property<DBBook>(__INSTANCE, 6, 7, String.class, "img");
    public static final Property<DBBook> sourceName = new Property<DBBook>(__INSTANCE, 7, 8, String.class, "sourceName");
    public static final Property<DBBook> chapterPos = new Property<DBBook>(__INSTANCE, 8, 9, int.class, "chapterPos");
    public static final Property<DBBook> pagePos = new Property<DBBook>(__INSTANCE, 9, 10, int.class, "pagePos");
    /**
     * Declared boolean, but DBBookCursor stores it in a long slot as 1 or 0.
     */
    public static final Property<DBBook> isLocal = new Property<DBBook>(__INSTANCE, 10, 11, boolean.class, "isLocal");
    public static final Property<DBBook> time = new Property<DBBook>(__INSTANCE, 11, 12, long.class, "time");
    /**
     * Ordinal 12 and id 13. It comes after time here and also in __ALL_PROPERTIES.
     */
    public static final Property<DBBook> readChapter = new Property<DBBook>(__INSTANCE, 12, 13, String.class, "readChapter");

    /**
     * Order matches ordinals 0 to 12 exactly, so a field's index here equals its ordinal.
     */
    public static final Property<DBBook>[] __ALL_PROPERTIES = new Property[]{
            id,
            bookId,
            bookUrl,
            title,
            author,
            introduce,
            img,
            sourceName,
            chapterPos,
            pagePos,
            isLocal,
            time,
            readChapter
    };

    public static final Property<DBBook> __ID_PROPERTY = id;

    /**
     * Built from three parts: the getter for DBBook's chapters list, DBBookChapter_.authorId as
     * the column that points back, and the chapter's ToOne getter. Example: a chapter whose
     * authorId is 5 appears in the chapters list of the book with id 5.
     */
    public static final RelationInfo<DBBook, DBBookChapter> chapters =
            new RelationInfo<DBBook, DBBookChapter>(__INSTANCE, DBBookChapter_.__INSTANCE,
                    new ToManyGetter<DBBook, DBBookChapter>() {
                @Override
                public List<DBBookChapter> getToMany(DBBook targetEntity) {
                    return targetEntity.chapters;
                }
            }, DBBookChapter_.authorId, new ToOneGetter<DBBookChapter, DBBook>() {
                @Override
                public ToOne<DBBook> getToOne(DBBookChapter entity) {
                    return entity.author;
                }
            });

    @Override
    public Class<DBBook> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This literal must stay equal to __ENTITY_NAME.
        return "DBBook";
    }

    @Override
    public Property<DBBook>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBBook> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBBook> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBBook> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DBBook";
    }

    @Override
    public int getEntityId() {
        // This literal must stay equal to __ENTITY_ID, and the two must change together.
        return 6;
    }

    static final class DBBookIdGetter implements IdGetter<DBBook> {
        @Override
        public long getId(DBBook object) {
            // DBBookCursor.getId reads an object's id through this getter.
            return object.getId();
        }
    }
}
