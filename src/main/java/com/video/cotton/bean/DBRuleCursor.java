/*
 * Writes DBRule entities into the ObjectBox store. put first saves any to-one targets that still
 * need writing, then streams the entity's fields to the native cursor in four collect calls. The
 * first call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and only that last call
 * receives the entity id and returns the id actually assigned. Property ids are read once from
 * DBRule_ into static ints that serve as slot keys in every put. The Factory is how the store
 * builds a cursor for a transaction.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBRuleCursor extends Cursor<DBRule> {
    @SuppressWarnings("unused")
    private final static DBRule_.DBRuleIdGetter ID_GETTER = DBRule_.__ID_GETTER;

    /**
     * Each constant is a store property id, e.g. __ID_author_rule is 2 and __ID_contentRuleId is
     * 23. put passes each one next to the matching value.
     */
    private final static int __ID_author_rule = DBRule_.author_rule.id;
    private final static int __ID_charset = DBRule_.charset.id;
    private final static int __ID_description_rule = DBRule_.description_rule.id;
    private final static int __ID_host = DBRule_.host.id;
    private final static int __ID_detailPrefix = DBRule_.detailPrefix.id;
    private final static int __ID_isReferer = DBRule_.isReferer.id;
    private final static int __ID_page_rule = DBRule_.page_rule.id;
    private final static int __ID_name_rule = DBRule_.name_rule.id;
    private final static int __ID_pic_rule = DBRule_.pic_rule.id;
    private final static int __ID_imgPrefix = DBRule_.imgPrefix.id;
    private final static int __ID_linkPrefix = DBRule_.linkPrefix.id;
    private final static int __ID_title = DBRule_.title.id;
    private final static int __ID_type = DBRule_.type.id;
    private final static int __ID_listRuleId = DBRule_.listRuleId.id;
    private final static int __ID_searchRuleId = DBRule_.searchRuleId.id;
    private final static int __ID_contentRuleId = DBRule_.contentRuleId.id;

    public DBRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBRule_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBRule entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Called in {@link #put} before inserting or updating the given entity
     * to put the given target related to this entity in a {@link io.objectbox.relation.ToOne}.
     */
    private void updateToOneRelations(@SuppressWarnings("unused") DBRule entity) {
        // listRule
        {
            // For each ToOne, a target that still needs writing is put through a cursor for the
            // target type, which gives it an id before put reads getTargetId. A null ToOne, or one
            // needing no write, is skipped.
            io.objectbox.relation.ToOne<DBListRule> to_one = entity.listRule;
            if (to_one != null && to_one.internalRequiresPutTarget()) {
                Cursor<DBListRule> targetCursor = getRelationTargetCursor(DBListRule.class);
                // The target cursor is closed in finally, so it is released even if writing the
                // target throws.
                try {
                    to_one.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        // searchRule
        {
            io.objectbox.relation.ToOne<DBSearchRule> to_one = entity.searchRule;
            if (to_one != null && to_one.internalRequiresPutTarget()) {
                Cursor<DBSearchRule> targetCursor = getRelationTargetCursor(DBSearchRule.class);
                try {
                    to_one.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        // contentRule
        {
            io.objectbox.relation.ToOne<DBContentRule> to_one = entity.contentRule;
            if (to_one != null && to_one.internalRequiresPutTarget()) {
                Cursor<DBContentRule> targetCursor = getRelationTargetCursor(DBContentRule.class);
                try {
                    to_one.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
    }

    @Override
    public long put(DBRule entity) {
        // Must run before the collect calls. A newly attached target gets its id here, and the
        // listRule, searchRule and contentRule target ids are read from the ToOnes afterwards.
        updateToOneRelations(entity);
        String author_rule = entity.getAuthor_rule();
        // A null string gets slot id 0 instead of its property id, which leaves that slot unused
        // so nothing is written for it. For example, a null author_rule gives __id2 = 0, while a
        // set one gives 2.
        int __id2 = author_rule != null ? __ID_author_rule : 0;
        String charset = entity.getCharset();
        int __id3 = charset != null ? __ID_charset : 0;
        String description_rule = entity.getDescription_rule();
        int __id7 = description_rule != null ? __ID_description_rule : 0;
        String host = entity.getHost();
        int __id8 = host != null ? __ID_host : 0;

        // Opens the put with PUT_FLAG_FIRST. The id argument stays 0 until the last call, and this
        // call carries four string slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, author_rule,
                __id3, charset,
                __id7, description_rule,
        __id8, host);

        String detailPrefix = entity.getDetailPrefix();
        int __id9 = detailPrefix != null ? __ID_detailPrefix : 0;
        String page_rule = entity.getPage_rule();
        int __id10 = page_rule != null ? __ID_page_rule : 0;
        String name_rule = entity.getName_rule();
        int __id11 = name_rule != null ? __ID_name_rule : 0;
        String pic_rule = entity.getPic_rule();
        int __id12 = pic_rule != null ? __ID_pic_rule : 0;

        // Flag 0 marks a middle call; it carries the next four strings.
        collect400000(cursor, 0, 0,
                __id9, detailPrefix,
                __id10, page_rule,
                __id11, name_rule,
        __id12, pic_rule);

        String imgPrefix = entity.getImgPrefix();
        int __id13 = imgPrefix != null ? __ID_imgPrefix : 0;
        String linkPrefix = entity.getLinkPrefix();
        int __id14 = linkPrefix != null ? __ID_linkPrefix : 0;
        String title = entity.getTitle();
        int __id15 = title != null ? __ID_title : 0;
        // Argument groups are three strings, one unused 0/null slot, three longs (type and two
        // relation target ids), three int pairs and two further numeric pairs. isReferer is stored
        // as an int, 1 for true and 0 for false.
        collect313311(cursor, 0, 0,
                __id13, imgPrefix,
                __id14, linkPrefix,
                __id15, title,
                0, null,
                __ID_type, entity.getType(),
                __ID_listRuleId, entity.listRule.getTargetId(),
                __ID_searchRuleId, entity.searchRule.getTargetId(),
                __ID_isReferer, entity.isReferer() ? 1 : 0,
                0, 0,
                0, 0,
                0,0, 0,0);
        // Last call: it passes the entity's current id with PUT_FLAG_COMPLETE and returns the id
        // the store assigned, a fresh one when the entity had id 0. Only contentRuleId remains to
        // write, so every other slot is 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_contentRuleId, entity.contentRule.getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0,0, 0,0);
        // Writes the assigned id back so the caller's object matches the stored row.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DBRule entity) {
        // Links the entity to the store this cursor serves, taken from the base Cursor's
        // boxStoreForEntities.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Reached through DBRule_.__CURSOR_FACTORY. Each call wraps the given transaction and native
     * cursor handle in a new DBRuleCursor.
     */
    static final class Factory implements CursorFactory<DBRule> {
        @Override
        public Cursor<DBRule> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBRuleCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
