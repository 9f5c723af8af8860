/*
 * Writes DBBookChapter objects to the store, along with their to-one link to a DBBook. put first
 * stores a linked book that still needs writing. It then sends the four strings, and in a closing
 * call the linked book's id and the chapter index, taking back the assigned id. Last, it attaches
 * the store to the entity.
 */
package com.video.cotton.bean.novel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBBookChapterCursor extends Cursor<DBBookChapter> {
    private final static DBBookChapter_.DBBookChapterIdGetter ID_GETTER = DBBookChapter_.__ID_GETTER;

    private final static int __ID_chapterId = DBBookChapter_.chapterId.id;
    private final static int __ID_url = DBBookChapter_.url.id;
    private final static int __ID_title = DBBookChapter_.title.id;
    private final static int __ID_bookUrl = DBBookChapter_.bookUrl.id;
    private final static int __ID_index = DBBookChapter_.index.id;
    private final static int __ID_authorId = DBBookChapter_.authorId.id;

    public DBBookChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBBookChapter_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBBookChapter entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBBookChapter entity) {
        ToOne<DBBook> author = entity.author;
        // A linked DBBook that is not yet stored must be written first so it has an id to record
        // in authorId. The target cursor is closed in finally even when that write throws.
        if (author != null && author.internalRequiresPutTarget()) {
            Cursor<DBBook> targetCursor = getRelationTargetCursor(DBBook.class);
            try {
                author.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String chapterId = entity.getChapterId();
        int __id1 = chapterId != null ? __ID_chapterId : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String bookUrl = entity.getBookUrl();
        int __id4 = bookUrl != null ? __ID_bookUrl : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, chapterId, __id2, url, __id3, title, __id4, bookUrl);

        // Both long slots are used here. authorId comes from the ToOne's target id rather than
        // from an entity field, and index is an int widened into a long slot. Passing entity id 0
        // makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_authorId, entity.author.getTargetId(), __ID_index, entity.getIndex(),
                0, 0L, 0, 0,
                0, 0, 0, 0,
                0, 0.0f,
                0, 0.0);
        // Set before attachEntity, so the attached entity already carries its final id.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the entity the store reference that its relation objects use to load or save targets
     * later.
     */
    private void attachEntity(DBBookChapter entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DBBookChapter> {
        @Override
        public Cursor<DBBookChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBBookChapterCursor(tx, cursor, boxStore);
        }
    }
}
