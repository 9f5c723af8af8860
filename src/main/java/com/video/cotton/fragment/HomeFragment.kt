/*
 * Builds the home screen, with a tab strip and a ViewPager2 whose pages come from the home data
 * list in the view model shared with the activity. The observer in initData filters the list into
 * items and builds a fragment for each entry in the same order, so tab i, page i and items[i]
 * always refer to the same entry. When a page is selected, its type changes the search hint and
 * which toolbar buttons are shown, and the search and history buttons open a different screen for
 * each type. A banner built from the stored watch records can open the player directly.
 */
package com.video.cotton.fragment

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.core.engine.base.EngineLazyFragment
import com.core.engine.base.createAdapter
import com.core.engine.support.AndroidUtils
import com.core.engine.support.requireActivityViewModel
import com.core.engine.support.throttleClick
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.serialize.intent.putExtras
import com.drake.serialize.intent.withArguments
import com.video.cotton.R
import com.video.cotton.bean.HomeDataList
import com.video.cotton.databinding.FragmentHomeBinding
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.ClassifyActivity
import com.video.cotton.ui.DownListActivity
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.RecordActivity
import com.video.cotton.ui.SearchActivity
import com.video.cotton.ui.comic.ComicRecordActivity
import com.video.cotton.ui.comic.SearchComicActivity
import com.video.cotton.ui.novel.NovelActivity
import com.video.cotton.ui.novel.search.SearchBookActivity
import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

/**
 * 主页
 */
class HomeFragment : EngineLazyFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    /**
     * Only entries with is_show == 1 are kept here, and tabs, pages and click routing all index
     * into this list; it stays empty until the observer first fires, which is why the click
     * handlers check isEmpty.
     */
    private var items: List<HomeDataList.HomeDataItem> = listOf()

    /**
     * requireActivityViewModel scopes the view model to the hosting activity, so this fragment
     * reads the same homeDataList instance as the activity.
     */
    private val viewModelLazy = lazy { requireActivityViewModel(HomeViewModel::class.java) }
    private val viewModel by viewModelLazy

    /**
     * Filled in step with items, one fragment per entry, so a pager position is also a valid index
     * into items.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun initView() {
        with(binding) {
            homePager.apply {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The type of the selected entry sets the search hint and the buttons
                        // shown: "novel" and "comic" hide both classify and download, "tuijian"
                        // shows only download, and any other type shows only classify.
                        when (items[position].type) {
                            "novel" -> {
                                tvHomeSearch.hint = AndroidUtils.getString2(R.string.seek_novel)
                                llClassify.visibility = View.GONE
                                ivDown.visibility = View.GONE
                            }

                            "comic" -> {
                                tvHomeSearch.hint = AndroidUtils.getString2(R.string.seek_comic)
                                llClassify.visibility = View.GONE
                                ivDown.visibility = View.GONE
                            }

                            "tuijian" -> {
                                tvHomeSearch.hint = AndroidUtils.getString2(R.string.search_tip)
                                llClassify.visibility = View.GONE
                                ivDown.visibility = View.VISIBLE
                            }

                            else -> {
                                tvHomeSearch.hint = AndroidUtils.getString2(R.string.search_tip)
                                llClassify.visibility = View.VISIBLE
                                ivDown.visibility = View.GONE
                            }
                        }
                    }
                })
            }
            tabLayout.apply {
                setContentAdapter(object : KDTabAdapter() {
                    override fun createTab(i: Int): KDTab {
                        // Each tab is labelled with the entry's name and switches between 14 and
                        // 18 text size and between the two theme colours as it loses or gains
                        // selection.
                        return KDColorMorphingTextTab(requireContext(), items[i].name).apply {
                            setHorizontalPadding(10f)
                            setSelectedBold(true)
                            setSelectedTextSize(18f)
                            setNormalTextSize(14f)
                            setSelectedTextColor(
                                ContextCompat.getColor(
                                    this@HomeFragment.requireContext(),
                                    R.color.color_theme
                                )
                            )
                            setNormalTextColor(
                                ContextCompat.getColor(
                                    this@HomeFragment.requireContext(),
                                    R.color.color_333
                                )
                            )
                            // A tab tap moves the pager to the same index i, and the page change
                            // callback above then updates the toolbar.
                            setOnClickListener {
                                homePager.setCurrentItem(i)
                            }
                        }
                    }

                    override fun getTabCount(): Int {
                        return items.size
                    }

                    // Returning null leaves the tab strip with no indicator.
                    override fun createIndicator(): github.xuqk.kdtablayout.widget.KDTabIndicator? {
                        return null
                    }

                })
            }
            homePager.apply {
                // The adapter is given the fragments list itself, the same list the observer in
                // initData adds to.
                adapter = this@HomeFragment.createAdapter(fragments)
                // Links the tab strip to this pager so that it follows page changes.
                tabLayout.setViewPager2(this)
            }
            llSearch.throttleClick {
                if (items.isEmpty()) return@throttleClick
                // The target follows the current page's type: "comic" opens comic search, "novel"
                // opens book search, and every other type opens the general video search.
                startActivity(
                    when (items[homePager.currentItem].type) {
                        "comic" -> this@HomeFragment.context?.let { Intent(it, SearchComicActivity::class.java) } ?: Intent()
                        "novel" -> this@HomeFragment.context?.let { Intent(it, SearchBookActivity::class.java) } ?: Intent()

                        else -> this@HomeFragment.context?.let { Intent(it, SearchActivity::class.java) } ?: Intent()
                    }
                )
            }
            llClassify.throttleClick {
                startActivity(this@HomeFragment.context?.let { Intent(it, ClassifyActivity::class.java) } ?: Intent())
            }
            ivDown.throttleClick {
                startActivity(this@HomeFragment.context?.let { Intent(it, DownListActivity::class.java) } ?: Intent())
            }
            ivHistory.throttleClick {
                if (items.isEmpty()) return@throttleClick
                // History is routed by type in the same way, with "comic" and "novel" each opening
                // their own screen and every other type opening RecordActivity.
                startActivity(
                    when (items[homePager.currentItem].type) {
                        "comic" -> this@HomeFragment.context?.let { Intent(it, ComicRecordActivity::class.java) } ?: Intent()
                        "novel" -> this@HomeFragment.context?.let { Intent(it, NovelActivity::class.java) } ?: Intent()

                        else -> this@HomeFragment.context?.let { Intent(it, RecordActivity::class.java) } ?: Intent()
                    }
                )
            }

            // Shows the latest watch record, hidden again after 8 seconds
            scopeLife {
                // The database query runs in withIO so that it is kept off the main thread; the
                // rest of the block then uses the result to fill in views.
                val list = withIO {
                    ObjectBoxRepository.listRecordedVideos()
                }
                if (list.isNotEmpty()) {
                    // Only the first element of the returned list is used for the banner.
                    val item = list.first()
                    tvRecord.text =
                        String.format(resources.getString(R.string.real_look), item.title, item.seriesName, item.time)
                    ivClose.throttleClick {
                        llReal.visibility = View.GONE
                    }
                    llReal.throttleClick {
                        // videoId and title are the only extras PlayActivity receives from the
                        // banner.
                        val params = arrayOf(
                            "videoId" to item.videoId,
                            "title" to item.title
                        )
                        val videoPlayerManager = VideoPlayerManager.getInstance()
                        // Every player known to the manager is paused and released, and
                        // keepPlaying is cleared, before the play screen is started.
                        videoPlayerManager.pauseAll()
                        videoPlayerManager.releaseAll()
                        BaseVideoView.keepPlaying = false
                        startActivity(
                            this@HomeFragment.context?.let {
                                Intent(it, PlayActivity::class.java).apply {
                                    putExtras(*params)
                                }
                            } ?: Intent()
                        )
                    }
                    llReal.visibility = View.VISIBLE
                    // The delayed hide runs even if the banner was already closed with ivClose;
                    // setting GONE a second time does nothing more.
                    llReal.postDelayed({
                        llReal.visibility = View.GONE
                    }, 8000)
                }
            }
        }
    }

    override fun initData() {
        // The loading state stays on until the observer delivers a list.
        binding.homeState.showLoading()
        viewModel.homeDataList.observe(this) { list ->
            items = list.filter { it.is_show == 1 }
            items.forEach {
                // Types "comic" and "novel" get their own fragments; every other type gets a
                // HomeChildFragment that receives the type string as its "tagName" argument.
                fragments.add(
                    when (it.type) {
                        "comic" -> ComicFragment()
                        "novel" -> NovelFragment()
                        else -> HomeChildFragment().withArguments("tagName" to it.type)
                    }
                )
            }
            with(binding) {
                if (fragments.isNotEmpty()) {
                    // Setting the limit to the page count keeps every page within the offscreen
                    // range, so with 4 pages the limit is 4.
                    homePager.offscreenPageLimit = fragments.size
                    // init() is called only after items is filled, because getTabCount and
                    // createTab read from items.
                    tabLayout.init()
                    homeState.showContent()
                } else {
                    // If no entry passes the is_show filter, the empty state is shown in place of
                    // the tabs.
                    homeState.showEmpty()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title bar is set on llTop again each time the fragment resumes.
        setTitleBar(binding.llTop)
    }

}
