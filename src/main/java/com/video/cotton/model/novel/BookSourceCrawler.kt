/*
 * Crawls novel sites described by a DBRuleBean. searchBooks fetches the search page and any extra
 * pages that the page rule links to. parseSearchResultPage turns each result into a detail URL,
 * and addBookIfAuthorMatch loads it through fetchBookInfo, adds chapters when filtering by author,
 * and passes each accepted book to the caller's callback. fillChapterList and fetchChapterContent
 * are public, so callers can load a book's chapter list or one chapter's text later. Only the page
 * fetches in searchBooks move to Dispatchers.IO; the per-book jsoup requests, which block, run on
 * the caller's dispatcher, and cancellation is detected by polling the scope's isActive.
 */
package com.video.cotton.model.novel

import com.drake.logcat.LogCat
import com.lanrorex.novel.utils.HashUtils
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.SearchRuleBean
import com.video.cotton.model.ObjectBoxRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.jsoup.Connection
import org.jsoup.nodes.Document
import org.seimicrawler.xpath.JXDocument
import java.util.concurrent.CancellationException

/**
 * Crawls a [DBRuleBean] source for search results, book details and chapter
 * content.
 */
object BookSourceCrawler {

    /**
     * Searches [dbRuleBean] for [keyword] (optionally filtered by [author]).
     * Every book found is passed to [onBook] as soon as it is parsed, so the
     * caller can stream incremental results to the UI.
     *
     * @param coroutineScope the active search scope (checked for cancellation)
     * @param dbRuleBean the book-source rule to crawl
     * @param keyword the search keyword
     * @param author optional author filter (empty string = no filter)
     * @param onBook called for each matching book as it is found
     * @return the list of all matching books found
     */
    @Throws(Exception::class)
    suspend fun searchBooks(
        coroutineScope: CoroutineScope,
        dbRuleBean: DBRuleBean,
        keyword: String,
        author: String = "",
        onBook: (DBBook) -> Unit
    ): ArrayList<DBBook> {
        // Fail fast before any network work; this throw reaches the caller, unlike per-book
        // failures, which addBookIfAuthorMatch logs and swallows.
        if (!coroutineScope.isActive) throw CancellationException()

        // One accumulator shared by every parseSearchResultPage call, so it holds books from all
        // pages in discovery order.
        val searchBooks = ArrayList<DBBook>()
        LogCat.d(dbRuleBean)

        val searchRuleBean = CrawlerUtils.parseSearchRule(dbRuleBean.search_rule)
        LogCat.d(searchRuleBean)

        // Fetch first page of results.
        val links = ArrayList<String>()
        // Only the dispatcher is replaced by IO; the scope's other context elements are kept for
        // the blocking fetch.
        val searchResultDoc = withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
            fetchSearchDocument(searchRuleBean, keyword, dbRuleBean.charset)
        }
        LogCat.d("搜索内容：$searchResultDoc")
        val jSoupSearch = JXDocument.create(searchResultDoc)
        // Page one is parsed before pagination links are read, so its books reach onBook first.
        parseSearchResultPage(coroutineScope, jSoupSearch, dbRuleBean, searchRuleBean, author, searchBooks, onBook)

        // Collect subsequent page URLs.
        if (searchRuleBean.page.isNotEmpty()) {
            val pages = jSoupSearch.selN(searchRuleBean.page)
            for (page in pages) {
                val pageHref = page?.asString() ?: ""
                if (pageHref.isNotEmpty() && links.none { it.contains(pageHref) }) {
                    links.add(if (pageHref.startsWith("http")) pageHref else dbRuleBean.resultLinkPrefix + pageHref)
                }
            }
        }

        // No page rule, or a page rule that matched nothing, means a single-page search.
        if (links.isEmpty()) return searchBooks

        // pagePos drops leading links, e.g. pagePos 1 with links [p1, p2, p3] fetches only p2 and
        // p3; zero or negative keeps all of them.
        for (url in links.filterIndexed { index, _ -> index >= searchRuleBean.pagePos }) {
            // These pages use a plain GET with the charset only, without the cookies, params or
            // user agent of the first search request.
            val resultDoc = withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
                CrawlerUtils.connect(url, dbRuleBean.charset).get()
            }
            val jSoupResult = JXDocument.create(resultDoc)
            parseSearchResultPage(coroutineScope, jSoupResult, dbRuleBean, searchRuleBean, author, searchBooks, onBook)
        }

        return searchBooks
    }

    private fun parseSearchResultPage(
        coroutineScope: CoroutineScope,
        jSoupSearch: JXDocument,
        dbRuleBean: DBRuleBean,
        searchRuleBean: SearchRuleBean,
        author: String,
        searchBooks: ArrayList<DBBook>,
        onBook: (DBBook) -> Unit
    ) {
        val rule = searchRuleBean.getRuleLinkListRule()
        // A fixed XPath that does not come from the rule; its link is used only when the rule's
        // list selector matches nothing.
        val detailNode = jSoupSearch.selNOne("//*[@id='details_id']/a/@href")
        val detailHref = detailNode?.asString() ?: ""
        val searchElements = jSoupSearch.selN(rule.ruleLabel)

        // The fallback href is passed on as is, not resolved through absoluteUrl.
        if (searchElements.isEmpty() && detailHref.isNotEmpty()) {
            addBookIfAuthorMatch(coroutineScope, dbRuleBean, detailHref, author, searchBooks, onBook)
        } else {
            for (element in searchElements) {
                // Checked per result because each result triggers at least one blocking fetch.
                if (!coroutineScope.isActive) throw CancellationException()
                val href = element?.asString() ?: ""
                if (href.isNotEmpty()) {
                    val fullUrl = CrawlerUtils.absoluteUrl(href, dbRuleBean.resultLinkPrefix)
                    addBookIfAuthorMatch(coroutineScope, dbRuleBean, fullUrl, author, searchBooks, onBook)
                } else {
                    // An empty href is logged and skipped; the remaining results are still
                    // processed.
                    LogCat.d(dbRuleBean.title + "--" + dbRuleBean.host + "获取详情页地址失败：" + element)
                }
            }
        }
    }

    private fun addBookIfAuthorMatch(
        coroutineScope: CoroutineScope,
        dbRuleBean: DBRuleBean,
        url: String,
        author: String,
        searchBooks: ArrayList<DBBook>,
        onBook: (DBBook) -> Unit
    ) {
        try {
            val tempBook = fetchBookInfo(coroutineScope, dbRuleBean, url)
            // Books whose title equals the 未知 marker are dropped.
            if (tempBook.title != "未知") {
                // With an author filter, only exact author matches are kept, and their chapter
                // lists are fetched now; without one, books are returned without chapters.
                if (author.isNotEmpty()) {
                    if (author == tempBook.author) {
                        val fullBook = fillChapterList(coroutineScope, tempBook, dbRuleBean)
                        searchBooks.add(fullBook)
                        onBook(fullBook)
                    }
                } else {
                    searchBooks.add(tempBook)
                    onBook(tempBook)
                }
            }
        } catch (e: Exception) {
            // CancellationException thrown by fetchBookInfo or fillChapterList is also an
            // Exception, so it lands here; the isActive check in the result loop then rethrows
            // cancellation.
            LogCat.d("搜索报错：$e")
        }
    }

    private fun fetchSearchDocument(
        searchRuleBean: SearchRuleBean,
        keyword: String,
        charset: String
    ): Document {
        // "###" marks where buildSearchUrl puts the keyword; without it the URL is used unchanged
        // and the keyword travels only in params.
        val url = if (searchRuleBean.url.contains("###")) {
            CrawlerUtils.buildSearchUrl(searchRuleBean.url, keyword, searchRuleBean.reqCharset)
        } else {
            searchRuleBean.url
        }
        LogCat.d("搜到地址:$url")
        val connection = CrawlerUtils.connect(url, charset)
        // The connection returned by parseCookies is executed as a separate GET, and the cookies
        // from its response are attached to the search request.
        if (searchRuleBean.cookie.isNotEmpty()) {
            connection.cookies(
                CrawlerUtils.parseCookies(searchRuleBean.cookie)
                    .method(Connection.Method.GET)
                    .execute()
                    .cookies()
            )
        }
        // Every configured param key gets the same encoded keyword as its value.
        for (paramsBean in searchRuleBean.params) {
            connection.data(paramsBean.paramsKey, CrawlerUtils.encodeKeyword(keyword, searchRuleBean.reqCharset))
        }
        if (searchRuleBean.userAgent.isNotEmpty()) {
            connection.userAgent(searchRuleBean.userAgent)
        }
        // Any reqType other than exactly "get" (case-sensitive) is sent as POST.
        val searchResultDoc = if (searchRuleBean.reqType == "get") connection.get() else connection.post()
        // Read after the request so that it gives the URL jsoup ended on.
        val baseUrl = connection.request().url().toString()
        val checkBase = searchRuleBean.url.replace("###", "")
        LogCat.d("详情：$baseUrl---$checkBase")
        // Redirected to another address: point relative links at the final URL.
        if (!baseUrl.contains(checkBase)) {
            searchResultDoc.body().setBaseUri(CrawlerUtils.toBaseUrl(baseUrl))
        }
        return searchResultDoc
    }

    /**
     * Fetches book metadata (without chapters) from a book detail page.
     */
    @Throws(Exception::class)
    private fun fetchBookInfo(
        coroutineScope: CoroutineScope,
        dbRuleBean: DBRuleBean,
        url: String
    ): DBBook {
        if (!coroutineScope.isActive) throw CancellationException()
        val book = DBBook()
        val connection = CrawlerUtils.connect(url, dbRuleBean.charset)
        val jSoupLink = JXDocument.create(connection.get())
        book.sourceName = dbRuleBean.title

        // With listpage_rule, bookUrl points to a separate chapter-list page linked from the
        // detail page; otherwise it is the detail page itself, which fillChapterList fetches
        // again.
        book.bookUrl = if (dbRuleBean.listpage_rule.isNotEmpty()) {
            val href = jSoupLink.selNOne(dbRuleBean.listpage_rule)?.asString() ?: ""
            CrawlerUtils.absoluteUrl(href, dbRuleBean.resultLinkPrefix)
        } else {
            connection.request().url().toString()
        }

        // Mutates the caller's rule and persists it whenever the book URL's host differs from the
        // stored host.
        if (dbRuleBean.host != CrawlerUtils.getHost(book.bookUrl)) {
            dbRuleBean.host = CrawlerUtils.getHost(book.bookUrl)
            ObjectBoxRepository.saveRule(dbRuleBean)
        }
        book.title = CrawlerUtils.cleanText(
            jSoupLink.selNOne(dbRuleBean.name_rule)?.asString() ?: "", NovelStore.titleNoisePattern
        )
        book.author = CrawlerUtils.cleanText(
            jSoupLink.selNOne(dbRuleBean.author_rule)?.asString() ?: "", NovelStore.titleNoisePattern
        )
        book.img = CrawlerUtils.absoluteUrl(
            jSoupLink.selNOne(dbRuleBean.pic_rule)?.asString() ?: "", dbRuleBean.resultImgPrefix
        )
        // Only the introduction defaults to 未知; a missing title or author becomes an empty string
        // before cleaning.
        book.introduce = jSoupLink.selNOne(dbRuleBean.description_rule)?.asString() ?: "未知"

        return book
    }

    /**
     * Fills the chapter list of [dbBook] by fetching its book-info page.
     * If [jSoupLink] is provided, the extra fetch is skipped.
     */
    @Throws(Exception::class)
    fun fillChapterList(
        coroutineScope: CoroutineScope,
        dbBook: DBBook,
        dbRuleBean: DBRuleBean,
        jSoupLink: JXDocument? = null
    ): DBBook {
        if (!coroutineScope.isActive) throw CancellationException()
        // Supplying jSoupLink avoids a second request for a page the caller already holds.
        val jSoupChapterLink = jSoupLink ?: JXDocument.create(
            CrawlerUtils.connect(dbBook.bookUrl, dbRuleBean.charset).get()
        )
        val detailsRuleBean = CrawlerUtils.parseDetailsRule(dbRuleBean.list_rule)
        val listChapterElements = jSoupChapterLink.selN(detailsRuleBean.ruleLabel)
        // Starts at the number of elements to read, e.g. 10 elements with pos 2 gives 8.
        var sortDesc = listChapterElements.size - detailsRuleBean.pos
        var sortAsc = 0
        // pos skips leading elements of the list selection.
        for (index in detailsRuleBean.pos until listChapterElements.size) {
            val listChapterElement = listChapterElements[index]
            val title = listChapterElement.selOne(detailsRuleBean.ruleTitle)?.asString() ?: ""
            val chapterUrl = listChapterElement.selOne(detailsRuleBean.ruleHref)?.asString() ?: ""
            if (chapterUrl.isEmpty()) {
                LogCat.d("获取失败：" + dbBook.sourceName)
                // Stops at the first chapter without an href: earlier chapters stay and later ones
                // are dropped. With sort on, 8 expected chapters that stop after 3 get indexes 8,
                // 7 and 6, so the list reads 6, 7, 8.
                break
            }
            val chapter = DBBookChapter()
            // The id is derived from the raw href, so the same href always yields the same id.
            chapter.chapterId = HashUtils.strToMd5By16(chapterUrl)
            chapter.title = title
            chapter.url = CrawlerUtils.buildChapterUrl(dbRuleBean, dbBook.bookUrl, chapterUrl)
            chapter.bookUrl = dbBook.bookUrl

            // When sort is set, each chapter is inserted at the front with a falling index, so 3
            // chapters get 3, 2, 1 and end up listed 1, 2, 3. The ascending branch numbers from 0.
            // Both add to any chapters already in dbBook.
            if (detailsRuleBean.sort) {
                chapter.index = sortDesc--
                dbBook.chapters.add(0, chapter)
            } else {
                chapter.index = sortAsc++
                dbBook.chapters.add(chapter)
            }
        }
        return dbBook
    }

    /**
     * Crawls the content of a single chapter.
     *
     * @param chapterUrl the full URL of the chapter content page
     * @param skipFetch when true the network fetch is skipped and an empty
     *   string is returned
     * @return the crawled chapter content, one node per line
     */
    @Throws(Exception::class)
    fun fetchChapterContent(
        coroutineScope: CoroutineScope,
        chapterUrl: String,
        dbRuleBean: DBRuleBean,
        skipFetch: Boolean,
    ): String {
        if (!coroutineScope.isActive) throw CancellationException()
        // The cancellation check comes first, so a cancelled scope throws even when skipFetch is
        // set.
        if (skipFetch) return ""

        val jSoupLink = JXDocument.create(CrawlerUtils.connect(chapterUrl, dbRuleBean.charset).get())
        val stringBuilder = StringBuilder()
        // Each node's string form is followed by a newline, so the result ends with '\n'; it is
        // empty when the rule matches nothing.
        for (string in jSoupLink.selN(dbRuleBean.content_rule)) {
            stringBuilder.append(string).append('\n')
        }
        return stringBuilder.toString()
    }
}
