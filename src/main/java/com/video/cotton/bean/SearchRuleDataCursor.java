/*
 * Writes SearchRuleData objects through the ObjectBox native cursor and reports their ids. put()
 * sends the nine non-id properties in two collect calls, then stores the id the database returns
 * back on the entity. The nested Factory lets ObjectBox create this cursor for a given transaction
 * and native cursor handle.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchRuleDataCursor extends Cursor<SearchRuleData> {
    /**
     * Shared getter that reads an object's id; getId() only delegates to it.
     */
    private static final SearchRuleData_.SearchRuleDataIdGetter ID_GETTER = SearchRuleData_.__ID_GETTER;


    /**
     * Property ids are read once from SearchRuleData_ into constants, so put() avoids looking them
     * up on every write.
     */
    private final static int __ID_title = SearchRuleData_.title.id;
    private final static int __ID_img = SearchRuleData_.img.id;
    private final static int __ID_author = SearchRuleData_.author.id;
    private final static int __ID_intro = SearchRuleData_.intro.id;
    private final static int __ID_detailsUrl = SearchRuleData_.detailsUrl.id;
    private final static int __ID_sourceName = SearchRuleData_.sourceName.id;
    private final static int __ID_chapterPos = SearchRuleData_.chapterPos.id;
    private final static int __ID_pagePos = SearchRuleData_.pagePos.id;
    private final static int __ID_time = SearchRuleData_.time.id;


    @Override
    public final long getId(SearchRuleData entity) {
        return ID_GETTER.getId(entity);
    }

    
    public SearchRuleDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchRuleData_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(SearchRuleData entity) {
        String title = entity.getTitle();
        // A null string gets property id 0, which makes the collect call skip that slot, so the
        // value stays unset instead of being stored.
        int __id3 = title != null ? __ID_title : 0;
        String img = entity.getImg();
        int __id4 = img != null ? __ID_img : 0;
        String author = entity.getAuthor();
        int __id5 = author != null ? __ID_author : 0;
        String intro = entity.getIntro();
        int __id6 = intro != null ? __ID_intro : 0;

        // PUT_FLAG_FIRST opens the record with up to four strings. The six strings do not fit in
        // one call, so the rest go in the finishing call. The key argument 0 is unused until the
        // record is completed.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, title, __id4, img, __id5, author, __id6, intro);

        String detailsUrl = entity.getDetailsUrl();
        int __id7 = detailsUrl != null ? __ID_detailsUrl : 0;
        String sourceName = entity.getSourceName();
        int __id8 = sourceName != null ? __ID_sourceName : 0;

        // The finishing call passes the two remaining strings, then time, chapterPos and pagePos
        // in the three long slots, with the ints widened to long. Zero ids leave the spare string,
        // byte array, int, float and double slots empty. If getId() is 0, the store assigns a new
        // id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id7, detailsUrl, __id8,
                sourceName, 0, null, 0, null, __ID_time, entity.getTime(), __ID_chapterPos, entity.getChapterPos(),
                __ID_pagePos, entity.getPagePos(), 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);
        // Writing the returned id back makes a later put() of the same object update this row
        // instead of inserting another.
        entity.setId(__assignedId);

        return __assignedId;
    }


    /**
     * Each call builds a new cursor bound to the given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<SearchRuleData> {
        @Override
        public Cursor<SearchRuleData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchRuleDataCursor(tx, cursor, boxStore);
        }
    }
}
