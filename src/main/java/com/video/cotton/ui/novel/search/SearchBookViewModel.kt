/*
 * Bridges BookSearcher to LiveData, with the view model acting as its SearchCallBack. Start,
 * finish and error become loadState values, and each found book is posted on the main thread
 * through searchBookList. mergeItems matches a picked result against stored books and publishes
 * the outcome through bookData.
 */
package com.video.cotton.ui.novel.search

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.lanrorex.novel.utils.HashUtils
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.LBaseViewModel
import com.video.cotton.model.novel.LoadState

class SearchBookViewModel(application: Application) : LBaseViewModel(application),
    BookSearcher.SearchCallBack {

    private var keyword = ""

    private val searcher: BookSearcher = BookSearcher(this)

    val searchBookList: MutableLiveData<DBBook> by lazy {
        MutableLiveData<DBBook>()
    }


    val loadState = MutableLiveData<LoadState>()


    fun search(key: String) {
        // True for any non-empty key, or for an empty key that differs from keyword. For example,
        // "a" then "" cancels the search and clears keyword, while "" twice changes nothing.
        if ((keyword != key && key.isEmpty()) || key.isNotEmpty()) {
            searcher.cancel()
            keyword = key
        }
        if (keyword.isEmpty()) return
        searcher.search(keyword)
    }


    fun stopSearch() {
        searcher.cancel()
    }


    override fun onStart() {
        loadState.postValue(LoadState.LOADING)
    }

    override fun onBookFound(book: DBBook) {
        // Both values are set together on the main looper, so every book arrives with state
        // COMPLETE.
        Handler(Looper.getMainLooper()).post {
            loadState.value = LoadState.COMPLETE
            searchBookList.value = book
        }
    }


    override fun onFinish() {
        loadState.postValue(LoadState.FINISH)
    }

    override fun onError() {
        loadState.postValue(LoadState.ERROR)
    }

    /**
     * Stops any running search and closes its pool when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        searcher.release()
    }


    val bookData: MutableLiveData<DBBook> by lazy {
        MutableLiveData<DBBook>()
    }

    fun mergeItems(index: Int, list: List<DBBook>) {
        execute {
            val book = list[index]
            // The result is either the stored book with this URL or the list item, stamped with a
            // bookId hashed from title + "+" + author and the current time.
            ObjectBoxRepository.findBookByUrl(book.bookUrl) ?: run {
                val bookId = HashUtils.hash(book.title + "+" + book.author)
                book.apply {
                    this.bookId = bookId
                    time = System.currentTimeMillis()
                }
            }
        }.setValueBlock {
            bookData.postValue(it)
        }
    }
}
