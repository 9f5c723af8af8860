/*
 * Shows ranking categories as tabs over a ViewPager2 of RankFragment pages. initView wires the
 * title bar, the app bar's collapse styling, and a tab adapter that reads the results list
 * directly. initData then fetches the categories, fills results and fragments in matching order,
 * and refreshes the pager and tab strip. The lists must be filled before the notifyDataSetChanged
 * and init calls, since the adapters read them at that point.
 */
package com.video.cotton.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.engine.base.EngineActivity
import com.core.engine.base.createAdapter
import com.core.engine.support.AndroidUtils
import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scope
import com.drake.serialize.intent.withArguments
import com.google.android.material.appbar.AppBarLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lanrorex.novel.utils.ViewColorUtils
import com.video.cotton.R
import com.video.cotton.bean.RankClassify
import com.video.cotton.databinding.ActivityRankBinding
import com.video.cotton.fragment.RankFragment
import com.video.cotton.model.AppConfig
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import android.view.View
import kotlin.math.abs

class RankActivity : EngineActivity<ActivityRankBinding>(R.layout.activity_rank) {
    /**
     * Category list backing the tabs; entry i matches fragments[i] and pager page i.
     */
    private var results: MutableList<RankClassify.Result> = mutableListOf()
    /**
     * One RankFragment per category, added after the fetch completes.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        // Remembers the current look, so the background changes only when the state flips and not
        // on every offset event.
        var isFold = false
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
            val distanceToTop = appBarLayout.totalScrollRange - abs(i)
            // The 31dp and 25dp thresholds leave a band where neither branch runs, so small
            // scrolls near the boundary don't flip the look back and forth.
            if (distanceToTop >= AndroidUtils.dpToPx(31)) {
                if (isFold) {
                    isFold = false
                    binding.kdRank.setBackgroundResource(R.mipmap.icon_ranking2)
                }
            } else if (distanceToTop <= AndroidUtils.dpToPx(25)) {
                if (!isFold) {
                    isFold = true
                    ViewColorUtils.setColorRes(binding.kdRank, com.core.engine.R.color.white)
                }
            }
        })

        binding.kdRank.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                // Zero until initData fills results, so no tabs exist before the fetch.
                return results.size
            }

            override fun createTab(position: Int): KDTab {
                return KDColorMorphingTextTab(appCompatActivity, results[position].type_name).apply {
                    horizontalPadding = 20f
                    setSelectedBold(true)
                    selectedTextSize = 18f
                    normalTextSize = 14f
                    selectedTextColor = ContextCompat.getColor(appCompatActivity, R.color.color_theme)
                    normalTextColor =
                            ContextCompat.getColor(appCompatActivity, R.color.color_333)
                    setOnClickListener {
                        selectTab(binding, position, it)
                    }
                }
            }

            // Returning null draws no indicator; selection shows only through text colour and
            // size.
            override fun createIndicator(): KDTabIndicator? {
                return null
            }

            private fun selectTab(binding: ActivityRankBinding, position: Int, v: View) {
                // 切换页面
                binding.pagerRank.currentItem = position
            }
        })
        binding.pagerRank.adapter = createAdapter(fragments)
        binding.kdRank.setViewPager2(binding.pagerRank)
    }

    override fun initData() {
        scope {
            val url = AppConfig.rankingClassifyUrl
            // Passing a new SupervisorJob makes it the parent of the async block instead of this
            // scope's job; await still suspends here until the result or a failure arrives.
            val classify = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                getRankClassify(this, url)
            }).await()

            results.addAll(classify.result)
            for (result in results) {
                // The "type" argument tells each page which category it ranks.
                fragments.add(RankFragment().withArguments("type" to result.type))
            }
            binding.pagerRank.adapter?.notifyDataSetChanged()
            // With the limit equal to the page count, every ranking page stays created while the
            // user swipes.
            binding.pagerRank.offscreenPageLimit = fragments.size
            // Called after results is filled, because the tab adapter sizes and labels tabs from
            // that list.
            binding.kdRank.init()

        }
    }
}
