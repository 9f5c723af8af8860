/*
 * Writes DBContentRule entities through the ObjectBox native cursor of one transaction. put sends
 * four of the five strings in a PUT_FLAG_FIRST call. The last string, chapterHostPrefix, goes with
 * the entity id in a PUT_FLAG_COMPLETE call, and the returned id is then stored on the entity.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings({"unused", "TryFinallyCanBeTryWithResources", "SimplifiableIfStatement"})
public final class DBContentRuleCursor extends Cursor<DBContentRule> {
    private final static DBContentRule_.DBContentRuleIdGetter ID_GETTER = DBContentRule_.__ID_GETTER;

    private final static int __ID_pageAllRule = DBContentRule_.pageAllRule.id;
    private final static int __ID_pathRule = DBContentRule_.pathRule.id;
    private final static int __ID_decode = DBContentRule_.decode.id;
    private final static int __ID_contentPattern = DBContentRule_.contentPattern.id;
    private final static int __ID_chapterHostPrefix = DBContentRule_.chapterHostPrefix.id;

    public DBContentRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBContentRule_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBContentRule entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DBContentRule entity) {
        String pageAllRule = entity.getPageAllRule();
        // A null rule string is passed with property id 0, leaving its slot empty.
        int __id1 = pageAllRule != null ? __ID_pageAllRule : 0;
        String pathRule = entity.getPathRule();
        int __id2 = pathRule != null ? __ID_pathRule : 0;
        String decode = entity.getDecode();
        int __id3 = decode != null ? __ID_decode : 0;
        String contentPattern = entity.getContentPattern();
        int __id4 = contentPattern != null ? __ID_contentPattern : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, pageAllRule, __id2, pathRule, __id3, decode, __id4, contentPattern);

        String chapterHostPrefix = entity.getChapterHostPrefix();
        int __id5 = chapterHostPrefix != null ? __ID_chapterHostPrefix : 0;

        // Only the first object pair carries data here. The remaining object pairs are 0 and null,
        // and every numeric id/value pair is 0, because this entity has no fields beyond its id
        // and five strings.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, chapterHostPrefix, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Keeping the assigned id on the entity lets a later put update the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBContentRule> {
        @Override
        public Cursor<DBContentRule> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBContentRuleCursor(tx, cursor, boxStore);
        }
    }
}
