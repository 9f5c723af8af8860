/*
 * Keeps one ObjectBox store in a singleton and offers find, list, save and remove helpers for the
 * stored video, collect, history, download, novel rule, book, chapter, search result and site rule
 * entities. init must run before any other method, because every box getter reads the store with
 * !!. Saves go through Box.put, which inserts when the id is 0 and updates otherwise. Several
 * saves first look up a matching row, so saving the same key again updates that row instead of
 * adding one. Removing a download or a book also deletes its related rows, and does so before the
 * parent row.
 */
package com.video.cotton.model

import android.app.Application
import com.drake.logcat.LogCat
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.DBContentRule
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.DBDownVideo_
import com.video.cotton.bean.DBHeader
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.DBHistory_
import com.video.cotton.bean.DBListRule
import com.video.cotton.bean.DBParam
import com.video.cotton.bean.DBParse
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBRule_
import com.video.cotton.bean.DBSearchRule
import com.video.cotton.bean.DBSeries
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.MyObjectBox
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.bean.SearchRuleData_
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.bean.novel.DBBookChapter_
import com.video.cotton.bean.novel.DBBook_
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.DBRuleBean_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

object ObjectBoxRepository {

    /**
     * Only init sets this, and nothing clears it. A call to any other method before init throws
     * NullPointerException from the !! in the getters.
     */
    private var boxStore: BoxStore? = null

    /**
     * Repeated calls do nothing, since the store is built only while the field is still null.
     */
    fun init(application: Application) {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder()
                .androidContext(application.applicationContext).build()
        }
    }

    /**
     * This is a computed getter, like the other box properties, so boxFor runs on every access and
     * the box is not cached.
     */
    private val mVideoBox: Box<DBVideoData>
        get() = boxStore!!.boxFor(DBVideoData::class.java)

    /**
     * Matches videoId case-sensitively, and only among rows whose isRecord is true. If several
     * rows match, the first one found is returned.
     */
    fun findRecordedVideo(videoId: String): DBVideoData? {
        val box = mVideoBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBVideoData_.videoId, videoId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        queryBuilder.equal(DBVideoData_.isRecord, true)
        val query = queryBuilder.build()
        return query.findFirst()
    }

    /**
     * Works like findRecordedVideo but also requires seriesIndex to equal series, which is widened
     * to Long for the query.
     */
    fun findRecordedVideoBySeries(videoId: String, series: Int): DBVideoData? {
        val box = mVideoBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBVideoData_.videoId, videoId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        queryBuilder.equal(DBVideoData_.seriesIndex, series.toLong())
        queryBuilder.equal(DBVideoData_.isRecord, true)
        val query = queryBuilder.build()
        return query.findFirst()
    }

    fun listRecordedVideos(): List<DBVideoData> {
        val box = mVideoBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBVideoData_.isRecord, true)
        // Newest rows come first.
        queryBuilder.orderDesc(DBVideoData_.createTime)
        val query = queryBuilder.build()
        return query.find()
    }

    fun removeVideo(videoData: DBVideoData) {
        mVideoBox.remove(videoData.id)
    }

    /**
     * Upserts by videoId. When a recorded row exists, it keeps its id and receives only the fields
     * copied below, so any other field of videoData is dropped. Returns the id from put.
     */
    fun saveVideo(videoData: DBVideoData, title: Boolean = true): Long {
        val oldVideo = findRecordedVideo(videoData.videoId)
        var oldVideoData: DBVideoData = videoData
        if (oldVideo != null) {
            // When title is true, createTime is refreshed so the row moves to the top of
            // listRecordedVideos. When it is false, the new type is copied and the old createTime
            // stays.
            if (title) {
                oldVideo.createTime = System.currentTimeMillis()
            } else {
                oldVideo.type = videoData.type
            }
            // Series position and playback progress are always taken from the incoming data.
            oldVideo.seriesName = videoData.seriesName
            oldVideo.seriesIndex = videoData.seriesIndex
            oldVideo.playTime = videoData.playTime
            oldVideo.duration = videoData.duration
            oldVideoData = oldVideo
        }
        return mVideoBox.put(oldVideoData)
    }

    private val mCollectBox: Box<DBCollectData>
        get() = boxStore!!.boxFor(DBCollectData::class.java)

    fun findCollectByVideoId(videoId: String): DBCollectData? {
        val box = mCollectBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBCollectData_.videoId, videoId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = queryBuilder.build()
        return query.findFirst()
    }

    fun listCollects(): List<DBCollectData> {
        val box = mCollectBox
        val queryBuilder = box.query()
        queryBuilder.orderDesc(DBCollectData_.createTime)
        val query = queryBuilder.build()
        return query.find()
    }

    fun removeCollect(videoData: DBCollectData) {
        mCollectBox.remove(videoData.id)
    }

    /**
     * Uses the same upsert-by-videoId rule as saveVideo, but an existing row receives only a fresh
     * createTime or the new type. No other field of videoData reaches it.
     */
    fun saveCollect(videoData: DBCollectData, title: Boolean = true): Long {
        val oldVideo = findCollectByVideoId(videoData.videoId)
        var oldVideoData: DBCollectData = videoData
        if (oldVideo != null) {
            if (title) {
                oldVideo.createTime = System.currentTimeMillis()
            } else {
                oldVideo.type = videoData.type
            }
            oldVideoData = oldVideo
        }
        return mCollectBox.put(oldVideoData)
    }

    private val mHistoryBox: Box<DBHistory>
        get() = boxStore!!.boxFor(DBHistory::class.java)

    /**
     * Upserts by key and tag together, so the same key under two tags gives two rows. Every save
     * stamps createTime, which moves a repeated key to the front of listHistory.
     */
    fun saveHistory(key: String, tag: Int = 0) {
        val box = mHistoryBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBHistory_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
        queryBuilder.equal(DBHistory_.tag, tag.toLong())
        val query = queryBuilder.build()
        val oldVideo = query.findFirst() ?: DBHistory()
        oldVideo.key = key
        oldVideo.tag = tag
        oldVideo.createTime = System.currentTimeMillis()
        mHistoryBox.put(oldVideo)
    }

    fun clearHistory() {
        mHistoryBox.removeAll()
    }

    fun listHistory(tag: Int = 0): List<DBHistory> {
        val box = mHistoryBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBHistory_.tag, tag.toLong())
        queryBuilder.orderDesc(DBHistory_.createTime)
        val query = queryBuilder.build()
        // Offset 0 and limit 10 return only the ten newest entries for the tag.
        return query.find(0, 10)
    }

    fun removeHistory(id: Long) {
        mHistoryBox.remove(id)
    }

    /**
     * Removes exactly the entries that listHistory returns, so each call removes at most the ten
     * newest rows for the tag.
     */
    fun deleteHistoryByTag(tag: Int) {
        for (item in listHistory(tag)) {
            mHistoryBox.remove(item.id)
        }
    }

    private val mDownBox: Box<DBDownVideo>
        get() = boxStore!!.boxFor(DBDownVideo::class.java)

    private val mSeriesBox: Box<DBSeries>
        get() = boxStore!!.boxFor(DBSeries::class.java)

    private val mParseBox: Box<DBParse>
        get() = boxStore!!.boxFor(DBParse::class.java)

    fun listDownVideos(): List<DBDownVideo> {
        val box = mDownBox
        val queryBuilder = box.query()
        // Rows with higher downState values come first.
        queryBuilder.orderDesc(DBDownVideo_.downState)
        val query = queryBuilder.build()
        return query.find()
    }

    fun saveDownVideo(video: DBDownVideo): Long {
        // A positive id means the row was stored before, so the log label marks an update rather
        // than an add.
        val oldId = if (video.id > 0) "更新下载" else "添加下载"
        LogCat.d("$oldId：${video.title}--${video.seriesName}--${video.stateName}")
        return mDownBox.put(video)
    }

    fun saveDownVideos(videos: List<DBDownVideo>) {
        mDownBox.put(videos)
    }

    fun findDownVideo(title: String, series: Int): DBDownVideo? {
        val box = mDownBox
        val queryBuilder = box.query()
        // The key is the title and series joined by a hyphen. For example, title "Show" and series
        // 3 give "Show-3", so stored rows must hold taskId in that form to be found.
        queryBuilder.equal(DBDownVideo_.taskId, "${title}-${series}", QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = queryBuilder.build()
        return query.findFirst()
    }

    /**
     * Deletes children before the parent: first each source's parse entries, then the sources,
     * then the download row. Removing the DBDownVideo alone would leave the related rows in the
     * store.
     */
    fun removeDownVideo(video: DBDownVideo) {
        for (it in video.dbSourceList) {
            mParseBox.remove(it.dbParseList)
        }
        mSeriesBox.remove(video.dbSourceList)
        mDownBox.remove(video.id)
        LogCat.d("正在删除下载的数据库：${video.title}-${video.seriesName}")
    }

    private val novelRuleBox: Box<DBRuleBean>
        get() = boxStore!!.boxFor(DBRuleBean::class.java)

    @JvmStatic
    fun addRule(rule: DBRuleBean): Long {
        return novelRuleBox.put(rule)
    }

    fun saveRule(rule: DBRuleBean) {
        novelRuleBox.put(rule)
    }

    @JvmStatic
    fun clearRules() {
        novelRuleBox.removeAll()
    }

    fun listRules(): List<DBRuleBean> {
        return novelRuleBox.all
    }

    /**
     * Needs an exact, case-sensitive host match and returns the first hit if several rules share a
     * host.
     */
    fun findRuleByHost(host: String): DBRuleBean? {
        val box = novelRuleBox
        val queryBuilder = box.query()
        queryBuilder.equal(DBRuleBean_.host, host, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = queryBuilder.build()
        return query.findFirst()
    }

    private val bookBox: Box<DBBook>
        get() = boxStore!!.boxFor(DBBook::class.java)

    private val bookChapterBox: Box<DBBookChapter>
        get() = boxStore!!.boxFor(DBBookChapter::class.java)

    fun saveBook(book: DBBook): Long {
        return bookBox.put(book)
    }

    /**
     * Removes every book with this bookId, not just one, along with each book's chapters.
     */
    fun removeBook(bookId: String) {
        for (book in findBooksById(bookId)) {
            bookChapterBox.remove(book.chapters)
            bookBox.remove(book.id)
        }
    }

    fun listBooks(): List<DBBook> {
        val queryBuilder = bookBox.query()
        queryBuilder.orderDesc(DBBook_.time)
        return queryBuilder.build().find()
    }

    fun findBooksById(bookId: String): List<DBBook> {
        val queryBuilder = bookBox.query()
        queryBuilder.equal(DBBook_.bookId, bookId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    /**
     * Returns the first book whose bookUrl matches exactly.
     */
    fun findBookByUrl(bookUrl: String): DBBook? {
        val queryBuilder = bookBox.query()
        queryBuilder.equal(DBBook_.bookUrl, bookUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findFirst()
    }

    /**
     * Chapters are matched by their own bookUrl field, not through the book relation. No sort
     * order is set.
     */
    fun listChapters(bookUrl: String): List<DBBookChapter> {
        val queryBuilder = bookChapterBox.query()
        queryBuilder.equal(DBBookChapter_.bookUrl, bookUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().find()
    }

    private val searchRuleDataBox: Box<SearchRuleData>
        get() = boxStore!!.boxFor(SearchRuleData::class.java)

    fun saveSearchRule(ruleData: SearchRuleData): Long {
        return searchRuleDataBox.put(ruleData)
    }

    /**
     * Looks up a saved search result by its exact, case-sensitive detailsUrl.
     */
    fun findSearchRuleByUrl(detailsUrl: String): SearchRuleData? {
        val queryBuilder = searchRuleDataBox.query()
        queryBuilder.equal(
            SearchRuleData_.detailsUrl,
            detailsUrl,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        return queryBuilder.build().findFirst()
    }

    fun listSearchRules(): List<SearchRuleData> {
        val queryBuilder = searchRuleDataBox.query()
        // Newest time comes first.
        queryBuilder.orderDesc(SearchRuleData_.time)
        return queryBuilder.build().find()
    }

    fun removeSearchRule(ruleData: SearchRuleData) {
        searchRuleDataBox.remove(ruleData.id)
    }

    private val rulesBox: Box<DBRule>
        get() = boxStore!!.boxFor(DBRule::class.java)

    private val listRuleBox: Box<DBListRule>
        get() = boxStore!!.boxFor(DBListRule::class.java)

    private val searchRuleBox: Box<DBSearchRule>
        get() = boxStore!!.boxFor(DBSearchRule::class.java)

    private val contentRuleBox: Box<DBContentRule>
        get() = boxStore!!.boxFor(DBContentRule::class.java)

    private val headerBox: Box<DBHeader>
        get() = boxStore!!.boxFor(DBHeader::class.java)

    private val paramBox: Box<DBParam>
        get() = boxStore!!.boxFor(DBParam::class.java)

    /**
     * Replaces the stored rules of the types in [rules]; those of other types (games, comics) stay.
     */
    fun saveRules(rules: List<DBRule>) {
        // For each distinct type in the new list, all stored rules of that type are deleted first,
        // so a re-import replaces them rather than duplicating them. For example, rules with types
        // 1, 1 and 2 cause two deletes.
        rules.map { it.type }.distinct().forEach { rulesBox.remove(listRulesByType(it)) }
        for (item in rules) {
            // Copies the plain fields into the relation targets so that put stores the linked
            // list, search and content rules together with the parent.
            item.listRule.target = item.list_rule
            item.searchRule.target = item.search_rule
            item.contentRule.target = item.content_rule
            // Headers and params are appended to the to-many relations, which are written when the
            // rules are put.
            item.search_rule.headersRule.addAll(item.search_rule.headers)
            item.search_rule.paramsRule.addAll(item.search_rule.params)
        }
        // All rules are stored in one batch, after their relations are linked.
        rulesBox.put(rules)
    }

    fun listRulesByType(type: Long): List<DBRule> {
        val queryBuilder = rulesBox.query()
        // Matches the type exactly; no order is set.
        queryBuilder.equal(DBRule_.type, type)
        return queryBuilder.build().find()
    }

    fun findRuleByTitle(title: String): DBRule? {
        val queryBuilder = rulesBox.query()
        // Returns the first rule whose title matches case-sensitively.
        queryBuilder.equal(DBRule_.title, title, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return queryBuilder.build().findFirst()
    }
}
