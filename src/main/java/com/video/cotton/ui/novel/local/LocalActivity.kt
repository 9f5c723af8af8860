/*
 * Shows two pages, mind and system, in a ViewPager2 linked to a TabLayout, with one bottom bar
 * shared by both pages. Two LiveData streams from LocalViewModel each store the latest LocalBean
 * for their tab. The bar is rebound only when an update belongs to the visible tab, and changing
 * pages rebinds the stored bean for that tab. Select-all and save clicks go to the view model,
 * chosen by tabPosition. Back leaves system select mode before it closes the activity.
 */
package com.video.cotton.ui.novel.local

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.core.engine.base.EngineActivity
import com.core.engine.base.createAdapter
import com.core.engine.support.ViewModelUtils
import com.core.engine.support.throttleClick
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.novel.LocalBean
import com.video.cotton.databinding.ActivityLocalBinding

class LocalActivity : EngineActivity<ActivityLocalBinding>(
    R.layout.activity_local
) {

    private val viewModel by lazy { ViewModelUtils.activityViewModel(this, LocalViewModel::class.java) }
    private val mindFragment by lazy { MindFragment() }

    // 0 = mind tab, 1 = system tab
    private var tabPosition = 0
    /**
     * Each tab keeps its latest bean, so changing pages can rebind at once without waiting for a
     * new emission. Each starts as an empty LocalBean until the view model posts a value.
     */
    private var mindBean = LocalBean()
    private var systemBean = LocalBean()

    private val systemFragment by lazy { SystemFragment() }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(bar: TitleBar) {
                finish()
            }
        })

        // The list order sets the index mapping used everywhere else: index 0 is mind and index 1
        // is system. The titles list must follow the same order.
        val fragments = arrayListOf<Fragment>(mindFragment, systemFragment)
        val titles = arrayListOf(
            resources.getString(com.czwhhg.apv.R.string.mind),
            resources.getString(com.czwhhg.apv.R.string.system),
        )
        binding.localPager.adapter = createAdapter(fragments)
        TabLayoutMediator(binding.localTab, binding.localPager) { tab, i ->
            setTabTitle(titles, tab, i)
        }.attach()

        // An update for the hidden tab is stored but not shown, so the bar never displays the
        // other tab's data.
        viewModel.scanLocalBean.observe(activity) {
            mindBean = it
            if (tabPosition == 0) binding.setLocal(mindBean)
        }

        viewModel.sysLocalBean.observe(activity) {
            systemBean = it
            if (tabPosition == 1) binding.setLocal(systemBean)
        }

        binding.localPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This is set before the rebind, because the observers and click handlers all
                // branch on this value.
                tabPosition = position
                when (position) {
                    0 -> {
                        binding.setLocal(mindBean)
                    }
                    1 -> {
                        binding.setLocal(systemBean)
                    }
                }
            }
        })

        binding.ctrlText.throttleClick {
            val text = binding.ctrlText.text.toString()
            when (tabPosition) {
                0 -> {
                    // The label acts as state: the argument is true only while the label reads the
                    // select-all string.
                    viewModel.selCtrl(text == resources.getString(R.string.video_sel_all))
                }
                1 -> {
                    viewModel.selSysCtrl(text == resources.getString(R.string.video_sel_all))
                }
            }
        }

        binding.countText.throttleClick {
            when (tabPosition) {
                0 -> {
                    viewModel.saveCheckedFiles(mindBean, tabPosition)
                    // After saving, the mind tab refreshes with freshFilePath, while the system
                    // tab reloads with getTextList.
                    viewModel.freshFilePath()
                }
                1 -> {
                    viewModel.saveCheckedFiles(systemBean, tabPosition)
                    viewModel.getTextList()
                }
            }
        }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Only system select mode on tab 1 posts 1 to the view model instead of
                    // closing. Every other case calls finish.
                    if (viewModel.sysSelectMode && tabPosition == 1) {
                        viewModel.postLocalBack(1)
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * i is the page index given by TabLayoutMediator, so it indexes titles in the same order as
     * the fragments.
     */
    private fun setTabTitle(titles: List<String>, tab: TabLayout.Tab, i: Int) {
        tab.text = titles[i]
    }


}
