/*
 * Searches for one novel across every stored crawl rule in parallel, publishing each found book
 * and the running state through LiveData. bindNovel must be called before startSearch so that
 * title and author are set. startSearch builds a ten-thread dispatcher and starts one crawler task
 * per rule, with every task tracked by the task manager. Tasks are cancelled and the dispatcher is
 * closed when the finally block has run once per rule, or when stopSearch or onCleared is called.
 * loadBookList separately reads stored books by id.
 */
package com.video.cotton.ui.novel.read.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.base.async.task.manager.TaskManager
import com.lanrorex.novel.bean.NovelBean
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.BookCrawler
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class SourceViewModel(application: Application) : AndroidViewModel(application) {

    private val taskManager: TaskManager = TaskManager()
    private val threadCount: Int = 10
    private var dispatcher: ExecutorCoroutineDispatcher? = null
    /**
     * Rules are read once, on first use, so every later search reuses this list and its size.
     */
    private val ruleList: List<DBRuleBean> by lazy {
        ObjectBoxRepository.listRules()
    }
    /**
     * Counts finished rule tasks; it is reset per search and compared with ruleList.size.
     */
    private var completedCount: Int = 0

    val bookLiveData: MutableLiveData<DBBook> by lazy {
        MutableLiveData<DBBook>()
    }

    val stateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val bookList: MutableLiveData<List<DBBook>> by lazy {
        MutableLiveData<List<DBBook>>()
    }

    private var title: String = ""

    private var author: String = ""

    private var bookUrl: String = ""

    private var bookId = ""

    private var bookName = ""

    private fun createDispatcher() {
        // Each call makes a new pool, replacing the one closed by the last stopSearch.
        val threadPool = Executors.newFixedThreadPool(threadCount)
        dispatcher = threadPool.asCoroutineDispatcher()
    }

    fun bindNovel(novelBean: NovelBean) {
        title = novelBean.title
        author = novelBean.author
        bookUrl = novelBean.bookUrl
    }

    fun startSearch() {
        completedCount = 0
        stateLiveData.postValue(true)
        // Must run before runRuleTask, which reads dispatcher with !!.
        createDispatcher()
        for (i in ruleList.indices) {
            runRuleTask(i)
        }
    }

    private fun runRuleTask(
        position: Int
    ) {
        val rule = ruleList[position]
        val bookCrawler = BookCrawler(rule)
        val task =
            bookCrawler.findBooks(
                title,
                author,
                viewModelScope,
                dispatcher!!
            ) {
                // Each book is set on the main thread separately, so books found in quick
                // succession all reach observers.
                viewModelScope.launch { bookLiveData.value = it }
            }.setValueBlock {
            }.setErrorBlock {
                // on error
            }.setCancelBlock {
                // on cancel
            }.setFinallyBlock {
                // once every rule has finished, the search is over
                completedCount += 1
                // For example, with three rules the third finished task makes the count 3, which
                // ends the search.
                if (completedCount == ruleList.size) {
                    stateLiveData.postValue(false)
                    stopSearch()
                }
            }
        taskManager.add(task)

    }

    fun stopSearch() {
        taskManager.cancelAll()
        // The closed dispatcher is kept until the next startSearch replaces it.
        dispatcher?.close()
        stateLiveData.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        stopSearch()
    }

    fun loadBookList(bookId: String) {
        scopeNetLife {
            // postValue lets the result be delivered from whatever thread the scope runs on.
            bookList.postValue(ObjectBoxRepository.findBooksById(bookId))
        }
    }

}
