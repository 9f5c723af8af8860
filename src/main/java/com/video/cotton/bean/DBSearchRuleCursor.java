/*
 * Writes DBSearchRule entities into the ObjectBox store. put first sends four strings in a call
 * flagged PUT_FLAG_FIRST. It then sends url, userAgent and pagePos in a call flagged
 * PUT_FLAG_COMPLETE, which returns the assigned id. Only after that id is set back does put apply
 * the four to-many lists. No to-one targets are written before the fields.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBSearchRuleCursor extends Cursor<DBSearchRule> {
    @SuppressWarnings("unused")
    private final static DBSearchRule_.DBSearchRuleIdGetter ID_GETTER = DBSearchRule_.__ID_GETTER;

    private final static int __ID_page = DBSearchRule_.page.id;
    private final static int __ID_pagePos = DBSearchRule_.pagePos.id;
    private final static int __ID_reqCharset = DBSearchRule_.reqCharset.id;
    private final static int __ID_reqType = DBSearchRule_.reqType.id;
    private final static int __ID_ruleLinkList = DBSearchRule_.ruleLinkList.id;
    private final static int __ID_url = DBSearchRule_.url.id;
    private final static int __ID_userAgent = DBSearchRule_.userAgent.id;


    public DBSearchRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBSearchRule_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBSearchRule entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBSearchRule entity) {
        String page = entity.getPage();
        // A null string maps to slot id 0 and is left out; a set page goes in slot 2.
        int __id2 = page != null ? __ID_page : 0;
        String reqCharset = entity.getReqCharset();
        int __id5 = reqCharset != null ? __ID_reqCharset : 0;
        String reqType = entity.getReqType();
        int __id6 = reqType != null ? __ID_reqType : 0;
        String ruleLinkList = entity.getRuleLinkList();
        int __id11 = ruleLinkList != null ? __ID_ruleLinkList : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, page,
                __id5, reqCharset,
                __id6, reqType,
        __id11, ruleLinkList);

        String url = entity.getUrl();
        int __id8 = url != null ? __ID_url : 0;
        String userAgent = entity.getUserAgent();
        int __id9 = userAgent != null ? __ID_userAgent : 0;
        // The only call carrying the entity id. It returns the stored id, which is new if the
        // entity had id 0. pagePos travels in the first numeric slot, and the remaining slots are
        // unused.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, url,
                __id9, userAgent,
                0, null,
                0, null,
                __ID_pagePos, entity.getPagePos(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0,0, 0,0);
        // Must precede the to-many calls, which need the source id to link rows.
        entity.setId(__assignedId);
        attachEntity(entity);
        // Applies pending changes of each to-many list. headers and params come through getters,
        // while headersRule and paramsRule are read as fields.
        checkApplyToManyToDb(entity.getHeaders(), DBHeader.class);
        checkApplyToManyToDb(entity.getParams(), DBParam.class);
        checkApplyToManyToDb(entity.headersRule, DBHeader.class);
        checkApplyToManyToDb(entity.paramsRule, DBParam.class);
        return __assignedId;
    }

    private void attachEntity(DBSearchRule entity) {
        // Links the entity to the store this cursor serves.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Reached through DBSearchRule_.__CURSOR_FACTORY. Each call builds a new cursor for the given
     * transaction.
     */
    static final class Factory implements CursorFactory<DBSearchRule> {
        @Override
        public Cursor<DBSearchRule> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBSearchRuleCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
