/*
 * Runs a keyword search across every rule returned by ObjectBoxRepository.listRules. It launches
 * one coroutine per rule, which hands the rule to a BookCrawler together with a ten-thread
 * dispatcher, and reports progress through SearchCallBack. The shared counter index and the
 * finished flag decide when onFinish fires and whether cancel reports onError. release cancels the
 * jobs, clears the engine and closes the dispatcher, so every search builds a new dispatcher
 * through initScope.
 */
package com.video.cotton.ui.novel.search

import com.base.app.coroutine.group.CoroutineGroup
import com.drake.logcat.LogCat
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.BookCrawler
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * 书籍搜索类
 */
class BookSearcher(private val callBack: SearchCallBack) {

    interface SearchCallBack {

        fun onStart()

        fun onBookFound(book: DBBook)

        fun onFinish()

        fun onError()
    }


    /**
     * 搜索源最大线程
     */
    private val threadCount = 10
    /**
     * Pool-backed dispatcher that is recreated per search and closed by release; each crawler
     * receives it.
     */
    private var scope: ExecutorCoroutineDispatcher? = null
    /**
     * Sources whose finally block has run; with 3 rules, onFinish fires on the third.
     */
    private var index = 0
    /**
     * Becomes true once onFinish is reported, so a later cancel does not also report onError.
     */
    private var finished = false
    private val engine = CoroutineGroup()


    /**
     * 当前搜索关键词
     */
    private var keyword = ""

    private val jobs = arrayListOf<Job>()


    private val bookSourceList = arrayListOf<DBRuleBean>()


    fun search(key: String) {
        // onStart comes before the key check, so an empty key yields onStart then onError with
        // nothing launched.
        callBack.onStart()
        index = 0
        finished = false

        if (key.isEmpty()) {
            callBack.onError()
            return
        }
        keyword = key

        // Must run before launchSource, which dereferences scope with !!.
        initScope()

        var sourcesList: List<DBRuleBean> = ObjectBoxRepository.listRules()
        LogCat.d(sourcesList.size.toString())

        bookSourceList.clear()
        if (sourcesList.isNotEmpty()) {
            bookSourceList.addAll(sourcesList)
        }
        // With no rules nothing is launched, so onFinish follows the onStart directly.
        for (i in bookSourceList.indices) {
            launchSource(i)
        }
        if (bookSourceList.isEmpty()) {
            finished = true
            callBack.onFinish()
            release()
        }
    }


    private fun initScope() {
        val fixedThreadPool = Executors.newFixedThreadPool(threadCount)
        scope = fixedThreadPool.asCoroutineDispatcher()
    }


    private fun launchSource(i: Int) {
        val source = bookSourceList[i]
        // Each source gets its own coroutine on Dispatchers.Default; jobs keeps it so release can
        // cancel it.
        val job = CoroutineScope(Dispatchers.Default).launch {
            engine.add(
                BookCrawler(source).searchBooks(this@BookSearcher.keyword, this, scope!!) {
                    callBack.onBookFound(it)
                }.setErrorBlock {
                    LogCat.d("获取失败：$it")
                }.setCancelBlock {
                    LogCat.d("取消成功")
                }.setValueBlock {
                    LogCat.d("完成-->" + it?.size)
                }.setFinallyBlock {
                    // Counts this source as done; the last one reports completion and frees the
                    // pool.
                    index++
                    if (index == bookSourceList.size) {
                        finished = true
                        callBack.onFinish()
                        release()
                    }
                }
            )
        }

        jobs.add(job)
    }


    /**
     * Stops the search, reporting onError only if it had not finished.
     */
    fun cancel() {
        release()
        if (!finished) {
            callBack.onError()
        }
    }


    fun release() {
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
        engine.clear()
        scope?.close()
    }

}
