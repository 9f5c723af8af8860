/*
 * Shows a paged list of games scraped from HTML pages, using the XPath-style selectors in a DBRule
 * passed in the fragment arguments. Each refresh or load-more fetches currentUrl with the rule's
 * headers, turns the matched nodes into GameBean rows and moves currentUrl on to the scraped
 * next-page link. The first load also scrapes category tags into tagList, which drives the tab
 * strip; clicking a tab points both URLs at that tag and reloads. Tapping a game opens it directly
 * or first asks for a rewarded video ad.
 */
package com.video.cotton.fragment

import androidx.core.content.ContextCompat
import com.core.engine.base.EngineLazyFragment
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.AdManager
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.GameBean
import com.video.cotton.bean.GameTagBean
import com.video.cotton.databinding.FragmentGameBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.game.GameWebActivity
import com.video.cotton.weight.AdTipPopup
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import org.seimicrawler.xpath.JXDocument
import org.seimicrawler.xpath.JXNode

class GameFragment : EngineLazyFragment<FragmentGameBinding>(R.layout.fragment_game) {
    /**
     * Read from the fragment's arguments; supplies every URL, header and selector used when
     * scraping.
     */
    private val rule: DBRule by bundle()
    /**
     * URL the next load will fetch; empty until the first refresh, then moved forward page by
     * page.
     */
    private var currentUrl = ""
    /**
     * First page of the selected tab, so a pull-to-refresh can restart the tab from its beginning.
     */
    private var firstPageUrl = ""
    /**
     * Index 0 is always the "全部" entry added on the first refresh; the scraped category tags
     * follow it.
     */
    private val tagList: MutableList<GameTagBean> = mutableListOf()
    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(requireContext()) }
    private val progressBar: BubbleDialog by lazy { BubbleDialog(requireContext(), "加载中...") }
    override fun initView() {
        binding.recyclerGame.linear().setup {
            addType<GameBean>(R.layout.game_item)
            R.id.game_item.onClick {
                val bean = this@setup.getModel<GameBean>(modelPosition)
                // When isPlayLimited() is true the game opens at once; otherwise the ad prompt is
                // shown first.
                if (AppConfig.isPlayLimited()){
                    openActivity<GameWebActivity>(
                        "url" to bean.url, "gameName" to bean.title
                    )
                }else{
                    XPopup.Builder(requireActivity()).asCustom(
                        AdTipPopup(
                        requireActivity(),
                          2  ,
                            {
                                // Runs from the popup's callback, so the ad loads only after the
                                // user acts on the prompt.
                                loadRewardVideo(
                                    bean.url, bean.title)
                            }
                        )
                    ).show()
                }

            }
        }


        binding.tabChildGame.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                // Read again when init() is called, so tabs appear only after tagList has been
                // filled.
                return tagList.size
            }

            override fun createIndicator(): KDTabIndicator? {
                return null
            }

            override fun createTab(position: Int): KDTab {
                val tagBean = tagList[position]
                return KDColorMorphingTextTab(requireContext(), tagBean.tag).apply {
                    setHorizontalPadding(6f)
                    setNormalTextSize(12f)
                    setResizeWithFontSize(true)
                    setSelectedTextColor(ContextCompat.getColor(requireContext(), R.color.color_333))
                    setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.color_666))
                    setOnClickListener {
                        binding.tabChildGame.setCurrentItem(position)
                        // Both URLs point at the tag, so the refresh that follows starts on that
                        // tag's first page.
                        currentUrl = tagList[position].url
                        firstPageUrl = currentUrl
                        binding.pageRefreshLayout.autoRefresh()
                    }
                }

            }

        })

        // Handles both pull-to-refresh and load-more; index tells which page the layout expects.
        binding.pageRefreshLayout.onRefresh {
            // The bubble dialog is shown while this coroutine runs; failures go to catch below.
            scopeDialog(bubbleDialog) {
                val dbSearchRule = rule.searchRule.target
                // The first refresh has no URL yet, so it starts from the search rule's URL and
                // adds the "全部" tab for it. Later refreshes go back to the current tab's first page.
                if (currentUrl.isEmpty()) {
                    currentUrl = dbSearchRule.url
                    firstPageUrl = currentUrl
                    tagList.add(GameTagBean("全部", currentUrl))
                } else if (index == PageRefreshLayout.startIndex) {
                    currentUrl = firstPageUrl
                }
                // Each header pair in the search rule is sent with the request.
                val html = Get<String>(currentUrl) {
                    dbSearchRule.headersRule.forEach {
                        addHeader(it.headKey, it.headValue)
                    }
                }.await()
                val document = JXDocument.create(html)
                // Size 1 means only "全部" exists yet, so category tags are scraped from this first
                // page only.
                if (tagList.size == 1) {
                    val dbListRule = rule.listRule.target
                    val elements = document.sel(dbListRule.ruleLabel)
                    elements.forEach {
                        val node = JXNode.create(it)
                        var href: String = node.selOne(dbListRule.ruleHref).toString()
                        // Relative links get the rule's prefix; a link already starting with
                        // "http" is kept as is.
                        if (!href.startsWith("http")) {
                            href = rule.linkPrefix + href
                        }
                        val tag: String = node.selOne(dbListRule.ruleTitle).toString()
                        tagList.add(GameTagBean(tag, href))
                    }
                    // Rebuilds the tab strip from the now-filled tagList.
                    binding.tabChildGame.init()
                }


                val resultList: MutableList<GameBean> = arrayListOf()
                val list = document.sel(dbSearchRule.ruleLinkList)
                list.forEach {
                    val node = JXNode.create(it)
                    // Each matched node yields one row: link, name, image and description, each
                    // from its own selector.
                    var href: String = node.selOne(rule.page_rule).toString()
                    if (rule.linkPrefix.isNotEmpty() && !href.startsWith("http")) {
                        href = rule.linkPrefix + href
                    }
                    val name = node.selOne(rule.name_rule).toString()
                    val imgUrl = node.selOne(rule.pic_rule).toString()
                    // All matched description nodes are joined, each followed by a space, so
                    // ["A","B"] becomes "A B ".
                    val stringBuffer = StringBuffer()
                    val dec = node.sel(rule.description_rule)
                    dec.forEach {
                        stringBuffer.append(it.toString() + " ")
                    }
                    resultList.add(GameBean(imgUrl, name, href, stringBuffer.toString()))
                }

                // The block's result tells the layout whether another page can be loaded.
                addData(resultList){
                    // An empty link or "#" means there is no next page
                    var nextPage: String = document.selOne(dbSearchRule.page).toString()
                    // A relative link such as "page2.html" becomes linkPrefix + "page2.html".
                    if (nextPage.isNotEmpty() && nextPage != "#" ) {
                        if (!nextPage.startsWith("http")) {
                            nextPage = rule.linkPrefix + nextPage
                        }
                    }else{
                        nextPage =""
                    }
                    // currentUrl moves only when a next page exists, so the next load-more fetches
                    // that page.
                    if (nextPage.isNotEmpty()){
                        currentUrl = nextPage
                    }
                    nextPage.isNotEmpty()
                }
            }.catch {
                LogCat.e("出错：$it")
                // Marks the refresh or load as failed so the layout stops its loading state.
                this@onRefresh.finish(false)
            }
        }.autoRefresh()
    }

    /**
     * Shows a progress dialog while the ad loads, then opens the game only if the ad result is
     * true.
     */
    private fun loadRewardVideo(url: String, gameName: String) {
        progressBar.show()
        val adManager = AdManager(activityRef = activityReference)
        adManager.loadRewardVideoAd(AppConfig.reward2) { adResult ->
            if (!isAdded) return@loadRewardVideoAd
            progressBar.dismiss()
            if (adResult) {
                // Recorded only on a successful ad, before the game screen opens.
                AppConfig.markOldPlayTime()
                openActivity<GameWebActivity>(
                    "url" to url, "gameName" to gameName
                )
            }
        }
    }

}
