/*
 * Shows invite records in three tabs, one per level, each backed by its own InviteListFragment
 * page. A custom tab adapter builds text tabs from titles, and clicking a tab moves the pager. One
 * fragment is created per title with layer set to index plus one, so tab position, page index and
 * layer stay aligned. The fragments list must be filled before the pager adapter is created. After
 * that the tab layout is linked to the pager and initialized.
 */
package com.video.cotton.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.engine.base.EngineActivity
import com.core.engine.base.createAdapter
import com.drake.serialize.intent.withArguments
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.databinding.ActivityInviteListBinding
import com.video.cotton.fragment.InviteListFragment
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * 邀请关联
 * */
class InviteListActivity :
    EngineActivity<ActivityInviteListBinding>(R.layout.activity_invite_list) {
    /**
     * 包含的Fragment
     * */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Tab标题
     * */
    private val titles: List<String> = listOf("一级", "二级", "三级")
    override fun initView() {
        binding.apply {
            setTitleBar(titleBar)
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    finish()
                }
            })
            // 自定义tab标题
            tabInvite.setContentAdapter(object : KDTabAdapter() {
                // No indicator is drawn, so selection shows only through each tab's text size,
                // weight and color set below.
                override fun createIndicator(): github.xuqk.kdtablayout.widget.KDTabIndicator? = null
                // The tab count follows titles. Adding a title also adds a tab and, through the
                // loop below, a matching page.
                override fun getTabCount(): Int = titles.size
                override fun createTab(position: Int): KDTab {
                    return KDColorMorphingTextTab(
                        appCompatActivity,
                        titles[position]
                    ).apply {
                        // Selected tabs use bold 18 text and unselected tabs use 16 text, with 10
                        // horizontal padding on both.
                        setHorizontalPadding(10f)
                        setSelectedBold(true)
                        setSelectedTextSize(18f)
                        setNormalTextSize(16f)
                        setSelectedTextColor(
                            ContextCompat.getColor(
                                appCompatActivity,
                                com.czwhhg.apv.R.color.textColor
                            )
                        )
                        setNormalTextColor(
                            ContextCompat.getColor(
                                appCompatActivity,
                                R.color.color_666
                            )
                        )
                        // A click only moves the pager. The position passed here is the same index
                        // as the fragment page built for that title.
                        setOnClickListener { onTabClick(position, it) }
                    }
                }
                private fun onTabClick(position: Int, tab: View?) {
                    pagerInvite.setCurrentItem(position)
                }
            })
            // 初始化Tab对应的fragment
            titles.forEachIndexed{ index, _ ->
                val fragment = InviteListFragment().withArguments(
                    "layer" to index + 1
                )
                // Index 0 gets layer 1, so the three tabs request layers 1, 2 and 3 in order.
                fragments.add(fragment)
            }
            pagerInvite.adapter = createAdapter(fragments)
            // A limit of 3 covers every page, so each fragment stays created while tabs are
            // switched.
            pagerInvite.offscreenPageLimit = 3
            // The pager already has its adapter when it is linked here, and init then builds the
            // tabs.
            tabInvite.setViewPager2(pagerInvite)
            tabInvite.init()
        }
    }
}
