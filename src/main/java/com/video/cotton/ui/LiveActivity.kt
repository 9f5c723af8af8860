/*
 * Shows a tab strip over a ViewPager2, with one LiveFragment page for each live item that
 * LiveViewModel loads. initView connects the tab adapter and the pager adapter, and both read the
 * shared liveList and fragments fields. initData starts the load and observes the result. Each
 * emission replaces liveList, rebuilds fragments, notifies the pager and then initializes the
 * tabs. The tabs read liveList by index, so they are initialized only after the list is replaced.
 * The ad controller is released in onDestroy.
 */
package com.video.cotton.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.engine.base.EngineActivity
import com.core.engine.base.createAdapter
import com.core.engine.support.ViewModelUtils
import com.drake.logcat.LogCat
import com.drake.serialize.intent.withArguments
import com.quaterex.AdManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.video.cotton.R
import com.video.cotton.bean.LiveBean
import com.video.cotton.databinding.ActivityLiveBinding
import com.video.cotton.fragment.LiveFragment
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import github.xuqk.kdtablayout.widget.KDTab

class LiveActivity : EngineActivity<ActivityLiveBinding>(R.layout.activity_live) {
    /**
     * Supplies the tab count and titles, so it must hold the new items before tabLive.init runs.
     */
    private var liveList: List<LiveBean.LiveDataItem> = listOf()
    /**
     * Passed to createAdapter in initView and filled by the observer in initData, after which the
     * pager adapter is notified.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * Lazy, so the release call in onDestroy creates it if nothing used it before.
     */
    private val adsController by lazy { AdManager(activityReference) }

    private val liveViewModel by lazy {
        ViewModelUtils.activityViewModels(this, LiveViewModel::class.java)
    }


    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.tabLive.setContentAdapter(object : KDTabAdapter() {
            override fun createTab(index: Int): KDTab {
                // index runs from 0 to getTabCount minus 1, so it always falls within liveList.
                val tab = KDColorMorphingTextTab(appCompatActivity, liveList[index].name)
                tab.horizontalPadding = 10f       //tab水平padding
                tab.selectedBold = true                 //选中bold
                tab.selectedTextSize = 18f        //选中文字大小
                tab.normalTextSize = 16f          //默认文字大小
                tab.selectedTextColor = ContextCompat.getColor(appCompatActivity, com.czwhhg.apv.R.color.textColor)
                tab.normalTextColor = ContextCompat.getColor(appCompatActivity, R.color.color_666)
                // Tabs and pages are built from the same list order, so tab index equals page
                // index.
                tab.setOnClickListener {
                    binding.pagerLive.currentItem = index
                }
                return tab
            }

            override fun createIndicator(): github.xuqk.kdtablayout.widget.KDTabIndicator? {
                return null
            }

            override fun getTabCount(): Int {
                return liveList.size
            }

        })
        binding.pagerLive.adapter = createAdapter(fragments)
        binding.tabLive.setViewPager2(binding.pagerLive)


    }

    override fun initData() {
        liveViewModel.loadLiveData()
        // Delivered only while this activity's lifecycle is active.
        liveViewModel.liveData.observe(this){live->
            liveList = live
            // The list is cleared before pages are appended, so each emission leaves one page per
            // item.
            fragments.clear()
            for (liveDataItem in live){
                LogCat.d("视频id:" + liveDataItem.vod_id)
                // The page receives its video id under the key "videoId".
                val fragment = LiveFragment().withArguments("videoId" to liveDataItem.vod_id)
                fragments.add(fragment)
            }
            binding.pagerLive.adapter?.notifyDataSetChanged()
            if (fragments.isNotEmpty()){
                // Keeps every page alive. For example, 5 items give a limit of 5, so swiping never
                // recreates a page.
                binding.pagerLive.offscreenPageLimit = fragments.size
                binding.tabLive.init()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        adsController.release()
    }

}
