/*
 * Writes DBRuleBean objects into an ObjectBox store through a native cursor handle. put reads each
 * getter and pairs every string with its property id from DBRuleBean_. It sends the values in five
 * collect calls that the store treats as one write: the first call carries PUT_FLAG_FIRST, the
 * middle ones carry no flag, and the last carries PUT_FLAG_COMPLETE and returns the row id. The
 * nested Factory is what DBRuleBean_ hands to the store so it can build this cursor for a
 * transaction.
 */
package com.video.cotton.bean.novel.rule;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DBRuleBean.
 * 
 */
public final class DBRuleBeanCursor extends Cursor<DBRuleBean> {
    /**
     * Shared id reader taken from DBRuleBean_; getId delegates to it, so the store and this cursor
     * read ids the same way.
     */
    private static final DBRuleBean_.DBRuleBeanIdGetter ID_GETTER = DBRuleBean_.__ID_GETTER;

    /**
     * Each constant caches a property's id from DBRuleBean_, which is the third constructor
     * argument there, e.g. zyid is 2 and content_rule is 21. These ids, not the ordinals, tag the
     * values in the collect calls.
     */
    private final static int __ID_zyid = DBRuleBean_.zyid.id;
    private final static int __ID_title = DBRuleBean_.title.id;
    private final static int __ID_offc = DBRuleBean_.offc.id;
    private final static int __ID_host = DBRuleBean_.host.id;
    private final static int __ID_threads = DBRuleBean_.threads.id;
    private final static int __ID_isreferer = DBRuleBean_.isreferer.id;
    private final static int __ID_isDetailPrefix = DBRuleBean_.isDetailPrefix.id;
    private final static int __ID_resultImgPrefix = DBRuleBean_.resultImgPrefix.id;
    private final static int __ID_resultLinkPrefix = DBRuleBean_.resultLinkPrefix.id;
    private final static int __ID_waptopc_rule = DBRuleBean_.waptopc_rule.id;
    private final static int __ID_pctowap_rule = DBRuleBean_.pctowap_rule.id;
    private final static int __ID_charset = DBRuleBean_.charset.id;
    private final static int __ID_listpage_rule = DBRuleBean_.listpage_rule.id;
    private final static int __ID_name_rule = DBRuleBean_.name_rule.id;
    private final static int __ID_author_rule = DBRuleBean_.author_rule.id;
    private final static int __ID_pic_rule = DBRuleBean_.pic_rule.id;
    private final static int __ID_description_rule = DBRuleBean_.description_rule.id;
    private final static int __ID_search_rule = DBRuleBean_.search_rule.id;
    private final static int __ID_list_rule = DBRuleBean_.list_rule.id;
    private final static int __ID_content_rule = DBRuleBean_.content_rule.id;


    public DBRuleBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBRuleBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBRuleBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the entity. If it was inserted, the ID is newly generated;
     * if an existing entity was updated, the ID is the existing ID.
     */
    @Override
    public long put(DBRuleBean entity) {
        String zyid = entity.getZyid();
        // A null string is sent with id 0 instead of its property id, so that slot carries no
        // value; every string below follows the same pattern.
        int __id1 = zyid != null ? __ID_zyid : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String offc = entity.getOffc();
        int __id3 = offc != null ? __ID_offc : 0;
        String host = entity.getHost();
        int __id4 = host != null ? __ID_host : 0;

        // Opens the write with PUT_FLAG_FIRST. Only the final call passes the entity's id; the
        // earlier calls pass 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, zyid, __id2, title, __id3, offc, __id4, host);

        String isreferer = entity.getIsreferer();
        int __id5 = isreferer != null ? __ID_isreferer : 0;
        String isDetailPrefix = entity.isDetailPrefix();
        int __id6 = isDetailPrefix != null ? __ID_isDetailPrefix : 0;
        String resultImgPrefix = entity.getResultImgPrefix();
        int __id7 = resultImgPrefix != null ? __ID_resultImgPrefix : 0;
        String resultLinkPrefix = entity.getResultLinkPrefix();
        int __id8 = resultLinkPrefix != null ? __ID_resultLinkPrefix : 0;

        // The middle batches pass no flag, so the store keeps adding to the same pending write;
        // putting PUT_FLAG_FIRST or PUT_FLAG_COMPLETE on them would break that sequence.
        collect400000(cursor, 0, 0,
                __id5, isreferer, __id6, isDetailPrefix, __id7, resultImgPrefix, __id8, resultLinkPrefix);

        String waptopc_rule = entity.getWaptopc_rule();
        int __id9 = waptopc_rule != null ? __ID_waptopc_rule : 0;
        String pctowap_rule = entity.getPctowap_rule();
        int __id10 = pctowap_rule != null ? __ID_pctowap_rule : 0;
        String charset = entity.getCharset();
        int __id11 = charset != null ? __ID_charset : 0;
        String listpage_rule = entity.getListpage_rule();
        int __id12 = listpage_rule != null ? __ID_listpage_rule : 0;

        collect400000(cursor, 0, 0,
                __id9, waptopc_rule, __id10, pctowap_rule, __id11, charset, __id12, listpage_rule);

        String name_rule = entity.getName_rule();
        int __id13 = name_rule != null ? __ID_name_rule : 0;
        String author_rule = entity.getAuthor_rule();
        int __id14 = author_rule != null ? __ID_author_rule : 0;
        String pic_rule = entity.getPic_rule();
        int __id15 = pic_rule != null ? __ID_pic_rule : 0;
        String description_rule = entity.getDescription_rule();
        int __id16 = description_rule != null ? __ID_description_rule : 0;

        collect400000(cursor, 0, 0,
                __id13, name_rule, __id14, author_rule, __id15, pic_rule, __id16, description_rule);

        String search_rule = entity.getSearch_rule();
        int __id17 = search_rule != null ? __ID_search_rule : 0;
        String list_rule = entity.getList_rule();
        int __id18 = list_rule != null ? __ID_list_rule : 0;
        String content_rule = entity.getContent_rule();
        int __id19 = content_rule != null ? __ID_content_rule : 0;

        // The final batch holds three strings, an unused slot (0, null), threads under its id, and
        // all-zero slots. threads is a primitive, so it is written every time, even when it is 0.
        // The entity's current id is passed so an existing row is updated, and PUT_FLAG_COMPLETE
        // ends the write and yields the id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id17, search_rule, __id18, list_rule, __id19, content_rule, 0, null, __ID_threads, entity.getThreads(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the id back so that a later put of the same object updates this row instead of
        // adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * Builds cursors for the store on demand; DBRuleBean_.__CURSOR_FACTORY holds the single
     * instance.
     */
    static final class Factory implements CursorFactory<DBRuleBean> {
        @Override
        public Cursor<DBRuleBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBRuleBeanCursor(tx, cursor, boxStore);
        }
    }
}
