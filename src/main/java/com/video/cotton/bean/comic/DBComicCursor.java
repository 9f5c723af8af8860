/*
 * Writes DBComic objects into the ObjectBox store and returns their id. put splits the six string
 * fields over two native calls: the first opens the write and the second closes it and returns the
 * assigned id, which put copies back into the entity. The store opens this cursor through Factory.
 */
package com.video.cotton.bean.comic;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBComicCursor extends Cursor<DBComic> {
    private final static DBComic_.DBComicIdGetter ID_GETTER = DBComic_.__ID_GETTER;

    /**
     * These are property ids taken from DBComic_. put passes them so each value lands in its
     * field's slot.
     */
    private final static int __ID_title = DBComic_.title.id;
    private final static int __ID_img = DBComic_.img.id;
    private final static int __ID_author = DBComic_.author.id;
    private final static int __ID_intro = DBComic_.intro.id;
    private final static int __ID_detailUrl = DBComic_.detailUrl.id;
    private final static int __ID_sourceName = DBComic_.sourceName.id;

    public DBComicCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBComic_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBComic entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBComic entity) {
        String title = entity.getTitle();
        // A null string sends id 0, which makes the collect call skip that slot and leave the
        // field absent. For example, a null title gives __id1 = 0 instead of 1.
        int __id1 = title != null ? __ID_title : 0;
        String img = entity.getImg();
        int __id2 = img != null ? __ID_img : 0;
        String author = entity.getAuthor();
        int __id3 = author != null ? __ID_author : 0;
        String intro = entity.getIntro();
        int __id4 = intro != null ? __ID_intro : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, title, __id2, img, __id3, author, __id4, intro);

        String detailUrl = entity.getDetailUrl();
        int __id5 = detailUrl != null ? __ID_detailUrl : 0;
        String sourceName = entity.getSourceName();
        int __id6 = sourceName != null ? __ID_sourceName : 0;

        // Completes the write, and every unused slot gets id 0. An entity id of 0 asks the store
        // for a new id. Any other id overwrites that stored object.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, detailUrl, __id6, sourceName, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Copied back so a second put of the same object updates it instead of adding a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBComic> {
        @Override
        public Cursor<DBComic> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBComicCursor(tx, cursor, boxStore);
        }
    }
}
