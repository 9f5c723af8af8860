/*
 * Loads a book's chapter list and chapter text for the reader. loadChapters either refreshes the
 * list through the host's crawl rule or rebuilds it from cached chapters, then publishes it
 * through chapterList. loadBodyContent downloads the requested chapter first, and when that
 * finishes it prefetches the whole list on a fixed thread pool. Up to threadCount workers share
 * currentIndex under a lock to claim chapters in order. cancelLoading stops the current download,
 * all prefetch tasks and the pool, and runs before each new load, when prefetching ends and when
 * the ViewModel is cleared.
 */
package com.video.cotton.ui.novel.read

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.base.async.scope.group.ScopeGroup
import com.core.engine.model.NetworkUtils
import com.drake.logcat.LogCat
import com.drake.tooltip.toast
import com.lanrorex.novel.bean.NovelBean
import com.lanrorex.novel.bean.NovelTxtChapter
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.BookCrawler
import com.video.cotton.model.novel.BookSourceCrawler
import com.video.cotton.model.novel.LBaseViewModel
import com.video.cotton.model.novel.CrawlerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.math.min

//阅读章节viewModel
class ReadViewModel(application: Application) : LBaseViewModel(application) {

    /**
     * Dispatcher for the prefetch pool. It is replaced by createThreadPool and closed by
     * cancelLoading.
     */
    private var coroutineScope: ExecutorCoroutineDispatcher? = null
    private var loadJob: Job? = null//加载正文的任务
    val chapterList: MutableLiveData<List<NovelTxtChapter>> by lazy { MutableLiveData<List<NovelTxtChapter>>() }

    private val threadCount = 10 //线程数
    /**
     * Index of the last claimed chapter. Once every chapter is claimed, it also counts finished
     * workers past lastIndex, which is how the end of prefetching is detected.
     */
    private var currentIndex = -1 //当前正在加载的章节索引
    private val contentLoader: ScopeGroup = ScopeGroup()
    private val chapters = mutableListOf<NovelTxtChapter>()


    private fun postChapters(bookId: String, book: DBBook) {
        val novelChapters = mutableListOf<NovelTxtChapter>()
        // Only the identity and position fields are copied, so listeners get chapter stubs without
        // text.
        book.chapters.forEachIndexed { index, chapterBean ->
            novelChapters.add(NovelTxtChapter().apply {
                this.bookId = bookId
                id = chapterBean.chapterId
                link = chapterBean.url
                title = chapterBean.title
                pos = chapterBean.index
            })
        }
        chapterList.postValue(novelChapters)
    }

    /**
     * 创建线程池
     */
    private fun createThreadPool() {
        // The previous pool is closed before a new one is made, so pools do not pile up across
        // loads.
        coroutineScope?.close()
        val dispatcher = Executors.newFixedThreadPool(threadCount)
            .asCoroutineDispatcher()
        coroutineScope = dispatcher
        // Resetting to -1 makes the first claim take index 0.
        currentIndex = -1
    }

    /**
     * 加载目录
     */
    fun loadChapters(
        novelBean: NovelBean,
        callback: (Boolean) -> Unit
    ) {
        execute {
            val bookId = novelBean.bookId
            val bookUrl = novelBean.bookUrl
            // first() throws when no stored book matches, which sends control to the error block
            // below.
            val dbBook = ObjectBoxRepository.findBooksById(bookId).first()
            val catchList = ObjectBoxRepository.listChapters(bookUrl)
            // The list is refetched when nothing is cached, or when the stored position is on the
            // last cached chapter and the network is up, so newly published chapters can appear.
            // Otherwise the cache is used.
            if (catchList.isEmpty() ||
                (dbBook.chapterPos == catchList.size-1) && NetworkUtils.isNetworkAvailable(context)
            ){
                val host = CrawlerUtils.getHost(bookUrl)
                val rule = ObjectBoxRepository.findRuleByHost(host)
                if (rule!=null){
                    val fillBook = BookSourceCrawler.fillChapterList(
                        this,
                        dbBook,
                        rule,
                        null
                    )
                    LogCat.d("")
                    ObjectBoxRepository.saveBook(fillBook)
                    postChapters(bookId, fillBook)
                    callback(false)
                }else{
                    // Passing true to the callback signals failure: no crawl rule exists for this
                    // host.
                    callback(true)
                }
            } else {
                LogCat.d("")
                val dbBook = DBBook().apply {
                    sourceName = novelBean.sourceName
                    title = novelBean.title
                    author = novelBean.author
                    introduce = novelBean.introduce?:""
                    img = novelBean.img?:""
                }
                catchList.forEach {
                    dbBook.chapters.add(it)
                }
                postChapters(bookId, dbBook)
                callback(false)
            }


        }.setErrorBlock {
            LogCat.d(it.toString())
            callback(true)
            toast("")
        }
        }


    /**
     * 下载当前章节，完成后预加载全部章节
     */
    fun loadBodyContent(
        bookUrl: String,
        chapter: NovelTxtChapter,
        chapterList: List<NovelTxtChapter>,
        success: (Boolean) -> Unit
    ) {
        // Stops any earlier download and prefetch before a new chapter takes over.
        cancelLoading()
        var isDefault = false
        // Non-http links get an empty default rule, and isDefault carries that choice into the
        // download.
        val rule: DBRuleBean? = if (bookUrl.startsWith("http")) {
            val host = CrawlerUtils.getHost(bookUrl)
            ObjectBoxRepository.findRuleByHost(host)
        } else {
            //使用默认规则
            isDefault = true
            DBRuleBean()
        }
        if (rule != null) {
            loadJob = launch {
                BookCrawler(rule).downloadChapter(
                    chapter.bookId, chapter.link, chapter.id,
                    this,
                    u = isDefault
                )
                    .setValueBlock {content->
                        success(content.isNullOrEmpty())
                        LogCat.d("${chapter.title}")
                    }.setErrorBlock {
                        success(true)
                        LogCat.d("$it---${chapter.link}--${chapter.title}")
                    }.setFinallyBlock {
                        // Prefetch starts whether the current chapter succeeded or failed.
                        startLoading(this, chapterList, rule)
                    }
            }
        } else {
            success(true)
        }
    }

    /**
     * 启动线程池
     */
    private fun startLoading(scope: CoroutineScope, list: List<NovelTxtChapter>, rule: DBRuleBean) {
        chapters.clear()
        chapters.addAll(list)
        createThreadPool()
        //启动线程去执行
        for (i in 0 until threadCount) {
            // Each call claims one chapter. With fewer chapters than threads, the extra calls
            // return at once.
            fetchNextChapter(scope, rule)
        }
    }

    /**
     * 拉取下一章节
     */
    private fun fetchNextChapter(
        scope: CoroutineScope,
        rule: DBRuleBean
    ) {
        synchronized(this) {
            // Stops when every index has been claimed. An empty list has lastIndex -1, so nothing
            // starts.
            if (currentIndex >= chapters.lastIndex) return
            val nextChapter = chapters[++currentIndex]
            val task = BookCrawler(rule)
                .downloadChapter(
                    nextChapter.bookId,
                    nextChapter.link,
                    nextChapter.id,
                    scope,
                    context = coroutineScope!!,
                    u = !nextChapter.link.startsWith("http")
                )
                .setValueBlock {}.setFinallyBlock {
                    synchronized(this) {
                        if (currentIndex < chapters.lastIndex) {
                            fetchNextChapter(scope, rule)
                        } else {
                            // Once all chapters are claimed, each finishing worker just bumps the
                            // counter.
                            currentIndex++
                        }
                        // Example with 3 chapters: 3 workers claim 0..2 (currentIndex 2), and
                        // their finishes raise it to 5, which equals 2 + min(3, 10), so loading
                        // ends. With 20 chapters the pool refills up to 19, then 10 finishes reach
                        // 29, which equals 19 + 10.
                        val end = currentIndex >= chapters.lastIndex + min(
                            chapters.size,
                            threadCount
                        )
                        if (end) cancelLoading()
                    }
                }
            contentLoader.add(task)
        }

    }

    /**
     * 取消线程
     */
    private fun cancelLoading() {
        loadJob?.cancel()
        // Cancels every prefetch task registered in the group.
        contentLoader.cancelAll()
        coroutineScope?.close()
    }

    override fun onCleared() {
        super.onCleared()
        cancelLoading()
    }
}
