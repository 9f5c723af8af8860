/*
 * Runs book searches and chapter downloads for one book-source rule inside ScopedCoroutine tasks.
 * Searches hand each DBBook to the caller's callback as BookSourceCrawler reports it. A chapter
 * download checks BookStorage's cache first, then fetches through BookSourceCrawler and writes
 * usable content with FileSaver, so later calls for that chapter return early.
 */
package com.video.cotton.model.novel

import com.core.engine.coroutine.ScopedCoroutine
import com.drake.logcat.LogCat
import com.lanrorex.novel.local.BookStorage
import com.lanrorex.novel.utils.FileSaver
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class BookCrawler(private val dbRuleBean: DBRuleBean) {

    /**
     * Passes the launched coroutine's own scope to BookSourceCrawler, not the caller's scope.
     */
    fun searchBooks(
        key: String,
        scope: CoroutineScope,
        context: CoroutineContext,
        callBack: (DBBook) -> Unit
    ): ScopedCoroutine<ArrayList<DBBook>> = ScopedCoroutine.launch(scope, context) {
        BookSourceCrawler.searchBooks(this, dbRuleBean, key) { callBack(it) }
    }

    fun findBooks(
        title: String,
        author: String,
        scope: CoroutineScope,
        context: CoroutineContext,
        callBack: (DBBook) -> Unit
    ): ScopedCoroutine<ArrayList<DBBook>> = ScopedCoroutine.launch(scope, context) {
        BookSourceCrawler.searchBooks(this, dbRuleBean, title, author) { callBack(it) }
    }


    fun downloadChapter(
        bookId: String,
        chapterUrl: String,
        chapterId: String,
        scope: CoroutineScope = ScopedCoroutine.scope,
        context: CoroutineContext = Dispatchers.IO,
        u: Boolean = false
    ): ScopedCoroutine<String?> = ScopedCoroutine.launch(scope, context) {
        loadChapterInternal(this, bookId, chapterUrl, chapterId, u)
    }

    // 内部加载逻辑
    private suspend fun loadChapterInternal(
        scope: CoroutineScope,
        bookId: String,
        chapterUrl: String,
        chapterId: String,
        u: Boolean
    ): String {
        // 检查取消状态与本地缓存
        if (!scope.isActive) {
            // Stops before any storage or network work if the task is already cancelled.
            throw CancellationException()
        }
        val hasContent = BookStorage.isChapterCached(bookId, chapterId)
        LogCat.d("$chapterUrl---$hasContent")
        if (hasContent) {
            LogCat.d("已存在内容")
            // A cached chapter is not reloaded, and the caller gets this marker string instead of
            // the chapter text.
            return "已存在内容"
        }
        // 按书源规则加载章节内容
        val loadResult = withContext(scope.coroutineContext + Dispatchers.IO) {
            BookSourceCrawler.fetchChapterContent(scope, chapterUrl, dbRuleBean, u)
        }
        if (u) return loadResult // nothing is fetched for a local book: no failure
        // Content is usable only if it is non-empty and not the fetcher's no-content marker. For
        // example, an empty result skips the write and throws with nothing after the prefix.
        if (loadResult.isNotEmpty() && loadResult != "未获取到章节内容") {
            if (!FileSaver.saveToBookFile(bookId, chapterId, loadResult)) {
                LogCat.d("内容写入本地失败")
                // Throws rather than returning text that was never cached.
                throw Exception("内容写入本地失败")
            }
        } else {
            LogCat.d("加载内容出错---$chapterUrl---$dbRuleBean")
            throw Exception("加载内容出错:" + loadResult)
        }
        return loadResult
    }


}
