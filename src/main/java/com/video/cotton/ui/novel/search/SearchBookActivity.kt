/*
 * Runs the novel search screen, switching between a history panel and a results list. The typed or
 * passed-in query goes through search(), which clears old results, starts the view model's search
 * and saves the query to history under tag 1. observeData turns load states into status views and
 * a running count, and appends each found book. Back press, pause and destroy all stop any running
 * search; back returns from results to history before it closes the screen.
 */
package com.video.cotton.ui.novel.search

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import com.core.engine.base.EngineActivity
import com.core.engine.support.activityViewModel
import com.core.engine.support.throttleClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.toast
import com.quaterex.AdManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.util.KeyboardUtils
import com.video.cotton.R
import com.video.cotton.bean.Hot
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.databinding.ActivitySearchBookBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.novel.LoadState
import com.video.cotton.ui.novel.detail.NovelDetailActivity
import kotlinx.coroutines.delay

class SearchBookActivity: EngineActivity<ActivitySearchBookBinding>(R.layout.activity_search_book){
    private val viewModel by lazy { activityViewModel(SearchBookViewModel::class.java) }
    /**
     * Read from the launch intent's extras under the key "mQuery".
     */
    private var mQuery: String by bundle(null, "mQuery")
    private var hotList = mutableListOf<Hot>()
    private var bookList = mutableListOf<DBBook>()

    override fun initView() {
        binding.keyword = ""
        setTitleBar(binding.searchBack)
        binding.recyclerHistory.layoutManager = FlexboxLayoutManager(appCompatActivity)
        binding.recyclerHistory.setup {
            addType<Hot> {
                // The layout is chosen by each item's type: 0, 1 and 2 map to their own layouts,
                // and any other value uses the history row layout.
                when (type) {
                    0 -> R.layout.search_title_item
                    1 -> R.layout.search_recommend_item
                    2 -> R.layout.search_history_title_item
                    else -> R.layout.search_history_item
                }
            }
            onClick(R.id.fr_hot) {
                val hot = getModel<Hot>()
                search(hot.name)
            }
            // Removes every history record with tag 1, then rebuilds the list so the view matches
            // storage.
            onClick(R.id.iv_clear) {
                ObjectBoxRepository.deleteHistoryByTag(1)
                models = buildHotList()
            }
            onClick(R.id.ll_history) {
                val hot = getModel<Hot>()
                search(hot.name)
            }
            onClick(R.id.iv_clear_x) {
                val hot = getModel<Hot>()
                ObjectBoxRepository.removeHistory(hot.id)
                models = buildHotList()
            }
        }.models = buildHotList()
        binding.recyclerContent.linear().setup {
            addType<DBBook>(R.layout.novel_search_content_item)
            R.id.item.onClick {
                // Passes the tapped position and the current result list to the view model. A book
                // emitted on bookData then opens the detail screen.
                viewModel.mergeItems(modelPosition, bookList)
            }
        }
        AdManager(activityReference).loadBannerAd(AppConfig.banner2, binding.frContainer)
        observeData()
        initListeners()
        // Stops the search first. If results are showing, back returns to history; only from
        // history does it close the screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                focusAndShowKeyboard()
                viewModel.stopSearch()
                if (binding.novelStatus.visibility == View.VISIBLE) {
                    resetToHistory()
                } else finish()
            }
        })
    }
    override fun initData() {
        scopeLife {
            // Waits briefly before searching the passed-in query. An empty query falls through to
            // the history view.
            delay(300)
            search(mQuery)
        }
    }

    private fun search(s: String) {
        binding.editQuery.setText(s)
        // Puts the caret after the last character.
        binding.editQuery.setSelection(s.length)
        if (s.isNotEmpty()) {
            binding.llHistory.visibility = View.GONE
            binding.novelStatus.visibility = View.VISIBLE
            // Stops the running search and empties the adapter before the new search starts, so
            // results from the previous query are not mixed in.
            viewModel.stopSearch()
            bookList.clear()
            binding.recyclerContent.bindingAdapter.models = bookList
            viewModel.search(s)
        } else {
            resetToHistory()
        }
        // Only non-empty queries are saved to history.
        if (s.isNotEmpty()) ObjectBoxRepository.saveHistory(s,1)
    }

    private fun buildHotList(): MutableList<Hot> {
        val list = mutableListOf<Hot>()
        // The header entry goes first, followed by one entry per stored history record with tag 1.
        list.add(0,Hot(2))
        val history = ObjectBoxRepository.listHistory(1)
        for (item in history) {
            list.add(Hot(3,item.key,item.id))
        }
        return list
    }

    private fun observeData() {
        // Captured by the observer and shared across emissions, so it counts completed results for
        // the current search. For example, LOADING, COMPLETE, COMPLETE, FINISH gives 2: content
        // shows after the first COMPLETE and the final text ends with 2.
        var find = 0
        viewModel.loadState.observe(this) {
            when (it) {
                LoadState.LOADING -> {
                    binding.novelStatus.showLoading()
                    find = 0
                    binding.keyword = "正在搜索,请稍等..."
                }
                LoadState.COMPLETE -> {
                    find++
                    if (find == 1) binding.novelStatus.showContent()
                    binding.keyword = "${find}"
                }
                LoadState.FINISH -> {
                    // If nothing was found, the empty view is shown.
                    if (find == 0) binding.novelStatus.showEmpty()
                    val description = "搜索完成，共（$find"
                    binding.keyword = description
                }
                else ->  {
                    if (find == 0) binding.novelStatus.showEmpty()
                    binding.keyword = if (binding.keyword != "" && binding.keyword != "") {
                        "${find}"
                    } else binding.keyword
                }
            }
        }
        viewModel.searchBookList.observe(this) { item ->
            bookList.add(item)
            // Each emission is one book. It is appended, and the whole list is reassigned to the
            // adapter.
            binding.recyclerContent.bindingAdapter.models = bookList
        }
        viewModel.bookData.observe(this) { book ->
            LiveEventBus.get(DBBook::class.java).post(book)
            openActivity<NovelDetailActivity>()
        }
    }

    private fun initListeners() {
        binding.ivBack.throttleClick { finish() }
        binding.ivClose.throttleClick {
            search("")
        }
        binding.tvSearch.throttleClick {
            val input = binding.editQuery.text.toString()
            if (input.isNotEmpty()) search(input) else toast("")
        }
        binding.editQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val input = binding.editQuery.text.toString()
                if (input.isNotEmpty()) {
                    search(input)
                } else toast("")
            }
            // Returning false leaves the event unconsumed, so the default editor action still
            // runs.
            false
        }
    }

    private fun resetToHistory() {
        // Reloads history from storage so recent queries appear, then clears the results and the
        // status text.
        binding.recyclerHistory.bindingAdapter.models = buildHotList()
        binding.llHistory.visibility = View.VISIBLE
        binding.novelStatus.visibility = View.GONE
        bookList.clear()
        binding.keyword = ""
        binding.recyclerContent.bindingAdapter.models = bookList
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopSearch()
    }

    private fun focusAndShowKeyboard() {
        // Moves focus to the root view and hides the soft keyboard from the query field.
        binding.root.requestFocus()
        binding.root.isFocusableInTouchMode = true
        KeyboardUtils.hideSoftInput(binding.editQuery)
    }

    override fun onDestroy() {
        // Stops the search before the view model's owner is torn down.
        viewModel.stopSearch()
        super.onDestroy()
    }
}
