/*
 * Shows game categories as tabs over a pager, with one GameFragment per rule of type 3 from
 * ObjectBoxRepository, and swaps to a search-results view while the search box has text. Typed
 * text is debounced and deduplicated, then goes either to searchData or to showGameList. The
 * search button runs the same search at once. searchData downloads HTML from the untitled rule's
 * search URL plus the keyword, extracts items with that rule's XPath rules and fills the recycler.
 * searchJob holds the current search, and each new query or return to the list cancels it first.
 */
package com.video.cotton.ui.game

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.engine.base.EngineActivity
import com.core.engine.base.createAdapter
import com.core.engine.support.throttleClick
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.openActivity
import com.drake.serialize.intent.withArguments
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.GameBean
import com.video.cotton.databinding.ActivityGameBinding
import com.video.cotton.fragment.GameFragment
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab
import com.lxj.xpopup.util.KeyboardUtils
import org.seimicrawler.xpath.JXDocument
import org.seimicrawler.xpath.JXNode
import java.util.ArrayList
import kotlinx.coroutines.flow.distinctUntilChanged

class GameActivity: EngineActivity<ActivityGameBinding>(R.layout.activity_game){

    /**
     * Holds the single running search request, so a new query can cancel the old one before it
     * writes results.
     */
    private var searchJob: AndroidScope? = null
    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Replaced in initView by the rule with an empty title; its search and extraction rules drive
     * every search.
     */
    private var defaultRule= DBRule()
    private val bubbleDialog by lazy { BubbleDialog(this) }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            binding.run {
                if (stateGameHome.visibility == View.VISIBLE) {
                    // Clearing the text reaches the debounced listener in initData, which calls
                    // showGameList about 200 ms later.
                    editSearch.setText("") // 监听器自动处理恢复 UI
                } else {
                    finish()
                }
            }
        }
    }


    override fun initView() {
        binding.run {
            setTitleBar(llGame)
            ivBack.throttleClick {
                finish()
            }
            tvSearchGame.throttleClick {
                // Null text becomes an empty string, which the check below rejects.
                val query =editSearch.text?.toString()?: ""
                if (query.isEmpty()) {
                    toast("")
                    return@throttleClick
                }
                KeyboardUtils.hideSoftInput(editSearch)
                searchJob?.cancel()
                searchData(query)
            }

            // 加载游戏分类规则
            val rules = ObjectBoxRepository.listRulesByType(3)
            // With no rules, the rest of setup is skipped, including the pager adapter, the back
            // callback and the interstitial ad.
            if (rules.isEmpty()) return

            // An empty-title rule becomes defaultRule (the last one wins if there are several).
            // Every other rule adds a title and a fragment at the same index, so tab positions
            // line up with pager pages.
            for (rule in rules) {
                if (rule.title == "") {
                    defaultRule = rule
                } else {
                    tabTitles.add(rule.title)
                    fragments.add(GameFragment().withArguments("rule" to rule))
                }
            }

            tabLayout.contentAdapter = object : KDTabAdapter() {
                override fun createTab(position: Int): KDTab {
                    val tab = KDColorClipTextTab(activity, tabTitles[position])
                    tab.horizontalPadding = 8F
                    tab.selectedBold = true
                    tab.selectedTextSize = 18F
                    tab.normalTextSize = 14F
                    tab.resizeWithFontSize = true
                    tab.selectedTextColor = ContextCompat.getColor(activity, R.color.color_theme)
                    tab.normalTextColor = ContextCompat.getColor(activity, R.color.color_333)

                    // 点击 Tab 切换页面
                    tab.setOnClickListener {
                        // The position indexes both tabTitles and fragments, which is why they
                        // must stay parallel.
                        pagerGame.currentItem = position
                    }

                    return tab
                }

                override fun getTabCount(): Int = tabTitles.size
                override fun createIndicator(): KDTabIndicator? = null
            }

            // Keeps every category page alive; coerceAtLeast(1) avoids a limit of zero, which
            // ViewPager2 rejects.
            pagerGame.offscreenPageLimit = fragments.size.coerceAtLeast(1)
            pagerGame.adapter = createAdapter(fragments)
            tabLayout.setViewPager2(pagerGame)

            // Registered only after the tabs exist, because the early return above skips it when
            // there are no rules.
            onBackPressedDispatcher.addCallback(backPressCallback)

            AdManager(getActivityReference()).loadInterstitialAd(AppConfig.interstitial2)

        }
    }

    override fun initData() {
        binding.run {
            recyclerGameHome.linear().setup {
                addType<GameBean>(com.video.cotton.R.layout.game_item)

                onClick(com.video.cotton.R.id.game_item) {
                    val item = getModel<GameBean>(modelPosition)
                    openActivity<GameWebActivity>("url" to item.url, "gameName" to item.title)
                }
            }
        }

        binding.editSearch.debounce(200) // 监听输入框文本变化，200 毫秒防抖
            .distinctUntilChanged() // 过滤掉与上一次发射值相同的事件
            .launchIn(activity) { // 页面销毁时自动取消收集
                searchJob?.cancel()
                // For example, typing "ch" then deleting it runs searchData("ch") and then
                // showGameList().
                if (it.isNotEmpty()) searchData(it) else showGameList()
            }
    }

    /**
     * 执行游戏检索
     */
    private fun searchData(keyword: String) {
        binding.run {
            // 切换到搜索结果UI
            stateGameHome.visibility = View.VISIBLE
            tabLayout.visibility = View.GONE
            pagerGame.visibility = View.GONE

            // 定义搜索请求
            searchJob = scopeDialog(bubbleDialog) {
                // The keyword is appended as typed: with a search url ending in "?q=" and the
                // keyword "chess", the request goes to "...?q=chess".
                val rule = defaultRule.searchRule.target
                val url = rule.url + keyword
                // Adds every header pair stored on the search rule before sending the request.
                val html: String = Get<String>(url) {
                    for (headersRule in rule.headersRule) {
                        addHeader(headersRule.headKey, headersRule.headValue)
                    }
                }.await()

                val jxDocument = JXDocument.create(html)
                val gameBeans = ArrayList<GameBean>()

                // Each node matched by ruleLinkList becomes one result, and the defaultRule field
                // rules are evaluated relative to that node.
                val nodeList = jxDocument.sel(rule.ruleLinkList)
                for (node in nodeList) {
                    val mNode = org.seimicrawler.xpath.JXNode.create(node)

                    var webUrl = mNode.selOne(defaultRule.page_rule)
                        .toString() // 获取游戏页面链接
                    // 如果游戏链接不以 http 开头，添加链接前缀
                    if (defaultRule.linkPrefix.isNotEmpty() && !webUrl.startsWith("http")) {
                        webUrl = defaultRule.linkPrefix + webUrl
                    }
                    val title = mNode.selOne(defaultRule.name_rule)
                        .toString() // 游戏名称
                    val imgUrl = mNode.selOne(defaultRule.pic_rule)
                        .toString() // 游戏图片

                    val stringBuffer = StringBuffer() // 游戏描述
                    // Joins every matched description node, each followed by a space, so the text
                    // ends with a trailing space.
                    mNode.sel(defaultRule.description_rule).forEach { mNode -> stringBuffer.append(mNode.toString() + " ") }
                    val description = stringBuffer.toString()

                    gameBeans.add(GameBean(imgUrl, title, webUrl, description))
                }
                // A page that parses but yields no nodes shows the empty state, not the error
                // state.
                if (gameBeans.isNotEmpty()) {
                    stateGameHome.showContent()
                    recyclerGameHome.models = gameBeans
                } else {
                    stateGameHome.showEmpty()
                }
            }.catch {
                LogCat.d("" + it)
                stateGameHome.showError()
            }
        }
    }

    /**
     * 显示游戏分类列表
     */
    private fun showGameList() {
        binding.run {
            // UI切换到分类列表状态
            stateGameHome.visibility = View.GONE
            tabLayout.visibility = View.VISIBLE
            pagerGame.visibility = View.VISIBLE
        }
    }

}
