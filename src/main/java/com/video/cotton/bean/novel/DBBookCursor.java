/*
 * Writes DBBook objects to the store and applies changes to their chapter list. put spreads the
 * eight string fields over two four-string calls, then closes the write with one call carrying the
 * four numeric fields and returns the assigned id. After copying that id into the entity, it
 * attaches the store and pushes pending chapter changes, which need the book's id to exist.
 */
package com.video.cotton.bean.novel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBBookCursor extends Cursor<DBBook> {
    private final static DBBook_.DBBookIdGetter ID_GETTER = DBBook_.__ID_GETTER;

    private final static int __ID_bookId = DBBook_.bookId.id;
    private final static int __ID_bookUrl = DBBook_.bookUrl.id;
    private final static int __ID_title = DBBook_.title.id;
    private final static int __ID_author = DBBook_.author.id;
    private final static int __ID_introduce = DBBook_.introduce.id;
    private final static int __ID_img = DBBook_.img.id;
    private final static int __ID_sourceName = DBBook_.sourceName.id;
    private final static int __ID_chapterPos = DBBook_.chapterPos.id;
    private final static int __ID_pagePos = DBBook_.pagePos.id;
    private final static int __ID_isLocal = DBBook_.isLocal.id;
    private final static int __ID_time = DBBook_.time.id;
    private final static int __ID_readChapter = DBBook_.readChapter.id;

    public DBBookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBBook_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBBook entity) {
        return ID_GETTER.getId(entity);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public long put(DBBook entity) {
        String bookId = entity.getBookId();
        int __id1 = bookId != null ? __ID_bookId : 0;
        String bookUrl = entity.getBookUrl();
        int __id2 = bookUrl != null ? __ID_bookUrl : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String author = entity.getAuthor();
        int __id4 = author != null ? __ID_author : 0;

        // PUT_FLAG_FIRST opens the multi-call write. The next call passes 0 as a middle step, and
        // only the last call carries PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, bookId, __id2, bookUrl, __id3, title, __id4, author);

        String introduce = entity.getIntroduce();
        int __id5 = introduce != null ? __ID_introduce : 0;
        String img = entity.getImg();
        int __id6 = img != null ? __ID_img : 0;
        String sourceName = entity.getSourceName();
        int __id7 = sourceName != null ? __ID_sourceName : 0;
        String readChapter = entity.getReadChapter();
        // As with the others, a null readChapter sends id 0 so its slot is skipped.
        int __id11 = readChapter != null ? __ID_readChapter : 0;

        collect400000(cursor, 0, 0,
                __id5, introduce, __id6, img, __id7, sourceName, __id11, readChapter);

        // The four long slots carry time, chapterPos, pagePos and isLocal. The boolean becomes 1
        // or 0 and the two int positions are widened. Entity id 0 asks the store to assign a new
        // id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_time, entity.getTime(), __ID_chapterPos, entity.getChapterPos(),
                __ID_pagePos, entity.getPagePos(), __ID_isLocal, entity.isLocal() ? 1L : 0L);
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs last because chapters can only point back to this book once it has its assigned id.
        // It writes the chapter entries that were added to or removed from the list.
        checkApplyToManyToDb(entity.chapters, DBBookChapter.class);
        return __assignedId;
    }

    /**
     * Lets the chapters list load and save its contents through the store after put returns.
     */
    private void attachEntity(DBBook entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DBBook> {
        @Override
        public Cursor<DBBook> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBBookCursor(tx, cursor, boxStore);
        }
    }
}
