/*
 * Runs a search screen where typing in the query box fetches suggestion tips after a pause, while
 * tapping search or a tip, or opening with a title, runs a paged content search shown in a
 * refreshable list. The list on top holds saved search history followed by hot items. That list is
 * rebuilt on each refresh and patched in place when history is saved or cleared. Tip and content
 * requests share one job slot, so starting either cancels the previous one. The suppressTip flag
 * and lastQuery link searchContent to the text flow, so text written by a search does not reopen
 * tips.
 */
package com.video.cotton.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.bean.HistoryData
import com.video.cotton.bean.HotData
import com.video.cotton.bean.SearchContentData
import com.video.cotton.bean.TipData
import com.video.cotton.databinding.ActivitySearchBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchActivity : EngineActivity<ActivitySearchBinding>(R.layout.activity_search) {
    internal var historyCleared = false
    private val title: String by bundle("")
    internal var suppressTip = true
    private var lastQuery = ""
    /**
     * Holds the latest tip or content request scope, so a new request can cancel the one still
     * running.
     */
    var searchJob: CoroutineScope? = null
    /**
     * Backing list for recyclerHot, with HistoryData at index 0 when history exists and HotData
     * last.
     */
    private val displayItems = ArrayList<Any>()
    private val onBackPress = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            binding.run {
                // Back steps down one layer at a time: visible results are hidden first, then
                // visible tips are dismissed by clearing the text, and only then does the screen
                // close.
                when {
                    refreshContent.isVisible -> hideResults()
                    // Clearing the box makes the text flow emit an empty query, which hides the
                    // tip state.
                    stateTip.isVisible -> editQuery.setText("")
                    else -> finish()
                }
            }
        }
    }

    private val aDsController by lazy { AdManager(activityReference) }

    override fun initView() {
        onBackPressedDispatcher.addCallback(this, onBackPress)
        binding.run {
            setTitleBar(searchBack)
            ivBack.throttleClick { finish() }
            ivClose.throttleClick { editQuery.setText("") }
            tvSearch.throttleClick { searchContent(editQuery.text.toString()) }

            setupBanner(frBanner)
            recyclerHot.linear().setup {
                addType<HistoryData>(R.layout.item_history)
                addType<HotData>(R.layout.item_hot)
                onCreate(SearchCreateHandler(this@SearchActivity))
                onBind(SearchBindHandler(this@SearchActivity))
            }


            recyclerTip.linear().divider {
                setDivider(10, true)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<TipData.TipDataItem>(R.layout.item_tip)
                R.id.ll_item.onClick {
                    val tip = getModel<TipData.TipDataItem>()
                    searchContent(tip.vod_name)
                }
            }

            recyclerContent.linear().divider {
                setDivider(10, true)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<SearchContentData.SearchContentDataItem>(R.layout.item_content)
                R.id.ll_item.onClick {
                    val content = getModel<SearchContentData.SearchContentDataItem>()
                    PlayActivity.start(this@SearchActivity, content)
                }
            }

            // The text flow waits for 200 ms without typing and drops a value equal to the
            // previous one, and it is launched in this activity's scope. lastQuery is updated
            // before the skip check so that searchContent can compare against it.
            editQuery.debounce(200).distinctUntilChanged().launchIn(this@SearchActivity) { query ->
                lastQuery = query
                // A false flag means searchContent just wrote this text. The emission is skipped
                // once and the flag is reset, so later typing opens tips again.
                if (!suppressTip) {
                    // 跳过 searchContent 中 setText 引起的这一次变化
                    suppressTip = true
                    return@launchIn
                }
                if (query.isEmpty()) {
                    stateTip.isVisible = false
                    return@launchIn
                }
                searchTip(query)
            }

            // 进入时若带 title，直接走完整搜索
            if (title.isNotEmpty()) searchContent(title)
        }
    }

    internal fun searchTip(query: String) {
        binding.stateTip.isVisible = true
        hideResults()                          // 隐藏下方结果
        // Cancelling here stops a running content search or an older tip request from writing into
        // the views after the new one starts.
        searchJob?.cancel()
        binding.stateTip.showLoading()
        searchJob = scopeNetLife {
            val newSearchTip: NewSearchTip = Api.searchTipRequestSync(query)
            // Only code 1 is treated as success. Any other code shows the server message as an
            // error, and a thrown failure is shown by catch.
            if (newSearchTip.code == 1) {
                newSearchTip.data?.run {
                    if (isNotEmpty()) {
                        binding.stateTip.showContent()
                        binding.recyclerTip.models = this
                    }else {
                        binding.stateTip.showEmpty()
                    }
                }
            } else {
                binding.stateTip.showError(newSearchTip.msg)
            }
        }.catch {
            binding.stateTip.showError(it)
        }
    }

    // 隐藏结果区域（含清空列表）
    internal fun hideResults() {
        binding.recyclerContent.models = null
        binding.refreshContent.isVisible = false
    }



    /**
     * Saves the keyword to history, shows the results area and writes the keyword into the box. It
     * then installs a refresh handler that loads pages of 20 items. The final showLoading starts
     * the first load.
     */
    internal fun searchContent(keyword: String) {
        saveHistory(keyword)

        binding.refreshContent.isVisible = true
        binding.editQuery.setText(keyword)
        binding.editQuery.setSelection(keyword.length)   // 把光标移到末尾
        // Set after setText on purpose: the query flow emits only after a 200 ms debounce, so the
        // flag is already false when this keyword arrives, and the collector skips that one
        // emission instead of opening tips over the results. A keyword the flow last gave brings no
        // emission, so then nothing is skipped.
        suppressTip = keyword == lastQuery
        searchJob?.cancel()
        // The error state of the results list uses the empty-view layout.
        binding.refreshContent.errorLayout = com.czwhhg.apv.R.layout.msv_layout_empty_view
        binding.refreshContent.onRefresh {  // 下拉刷新逻辑
            // Assigned inside onRefresh, so each page load replaces searchJob and a later tip or
            // search cancels whichever page is loading.
            searchJob = scope {
                Api.searchContentRequestSync(
                    keyword,
                    page = index,
                    rows = 20,
                    isHotOnly = 0).checkResult().run {
                    // An empty page switches to the empty state, and the list is still passed to
                    // addData afterwards.
                    if(list.isNullOrEmpty()){
                        showEmpty()
                    }
                    addData(list)
                }
            }
        }.showLoading()
    }

    /**
     * Stores the keyword, then reads the full history back so the top list shows the stored order
     * rather than just the new entry.
     */
    private fun saveHistory(keyword: String) {
        val currentText = keyword  // 直接使用传入的 keyword
        ObjectBoxRepository.saveHistory(currentText)
        val history = ObjectBoxRepository.listHistory()

        // 创建历史数据项
        val historyData = HistoryData("搜索历史",history)
        // 更新 displayItems
        if (history.isNotEmpty()) {
            // 如果已经有历史项（在第一个位置），替换它
            if (displayItems.size > 1) {
                // For example, [HistoryData, HotData] has size 2, so index 0 is replaced.
                // [HotData] alone has size 1, so the history is inserted in front, giving
                // [HistoryData, HotData].
                displayItems[0] = historyData
            } else {
                // 否则在第一个位置插入历史项
                displayItems.add(0, historyData)
            }

            // 更新适配器数据
            binding.recyclerHot.models = displayItems
        }
    }

    /**
     * Wipes stored history and drops the leading item only when the list has more than one entry.
     * A list holding just [HotData] is left unchanged.
     */
    internal fun clearHistory() {
        // 清除本地存储的历史记录
        ObjectBoxRepository.clearHistory()

        // 重置状态
        historyCleared = false

        // 更新 UI
        if (displayItems.size > 1) {
            displayItems.removeAt(0)
            binding.recyclerHot.models = displayItems
        }
    }

    override fun initData() {
        binding.run {
            // 1. 先放历史
            refreshHot.onRefresh {
                // Each refresh clears and rebuilds displayItems, so repeated pulls do not
                // duplicate the history or hot entries.
                scope {
                    displayItems.clear()
                    val history = ObjectBoxRepository.listHistory().takeIf { it.isNotEmpty() }
                    if(history != null){
                        displayItems.add(HistoryData("搜索历史",history))
                    }
                    displayItems.add(HotData(AppConfig.hotList2))
                    // The lambda returning false tells the refresh layout there are no more pages,
                    // so this list never loads more.
                    addData(displayItems) { false }
                }
            }.showLoading()
        }
    }

    private fun setupBanner(container: android.widget.FrameLayout) {
        aDsController.loadBannerAd(AppConfig.banner2, container)
    }



    /**
     * The banner views are detached and the ad controller released before super.onDestroy runs.
     */
    override fun onDestroy() {
        binding.frBanner.removeAllViews()
        aDsController.release()
        super.onDestroy()
    }
}
