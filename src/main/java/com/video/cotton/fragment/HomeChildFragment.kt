/*
 * Shows one tab of the home screen as a six-span grid whose rows are VideoData items, and picks
 * the row layout from each item's type. The tab key in tagName decides the top bar, the refresh
 * and load-more switches, and which section rows are built. The first page is built from the
 * matching entry of the activity-scoped homeDataList, and later pages are fetched from
 * AppConfig.indexUrl. The notice text from MainViewModel is cached in fields, so the tag row shows
 * it whether the notice arrives before or after that row is bound. Native ad rows load only while
 * the fragment is between onResume and onPause.
 */
package com.video.cotton.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.base.EngineLazyFragment
import com.core.engine.support.requireActivityViewModel
import com.core.engine.support.throttleClick
import com.core.engine.html.HtmlRenderer
import com.core.video.videoplayer.manager.VideoPlayerManager
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.AdManager
import com.quaterex.AsConfig
import com.quaterex.NativeAdLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.video.cotton.R
import com.video.cotton.adapter.HomeBannerAdapter
import com.video.cotton.bean.Banner
import com.video.cotton.bean.MoreVideo
import com.video.cotton.bean.VideoData
import com.video.cotton.databinding.FragmentHomeChildBinding
import com.video.cotton.databinding.HomeBannerBinding
import com.video.cotton.databinding.HomeTagBinding
import com.video.cotton.databinding.ItemInitAdBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.RefreshStateListener
import com.video.cotton.ui.LiveActivity
import com.video.cotton.ui.MainViewModel
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.RecordActivity
import com.video.cotton.ui.SearchActivity
import com.video.cotton.ui.ShareActivity
import com.video.cotton.ui.comic.ComicListActivity
import com.video.cotton.ui.novel.NovelListActivity

class HomeChildFragment : EngineLazyFragment<FragmentHomeChildBinding>(R.layout.fragment_home_child),
    DefaultLifecycleObserver {

    /**
     * Tab key read from the fragment arguments, falling back to "tuijian"; it is compared against
     * "tuijian" and "duanju" and is also sent as the "type" query parameter.
     */
    private val tagName: String by bundle("tuijian")

    /**
     * Binding of the most recently bound tag row, kept so that a notice arriving after binding can
     * still be written into it; it stays null until a type 5 row is bound.
     */
    private var tagBinding: HomeTagBinding? = null

    //就绪
    private var resume: Boolean = false

    /**
     * 列表是否在滚动
     */
    private var isScrolling = false

    /**
     * Fragment-owned banner list that is handed to the banner row; each first-page load clears and
     * refills it, so the row always points at this one list object.
     */
    private val banners: MutableList<Banner> = ArrayList()

    /**
     * Both view models are scoped to the activity, so every HomeChildFragment in that activity
     * shares the same HomeViewModel and MainViewModel.
     */
    private val homeViewModel by lazy { requireActivityViewModel(HomeViewModel::class.java) }
    private val mainViewModel by lazy { requireActivityViewModel(MainViewModel::class.java) }

    /**
     * noticeContent and state cache the last notice, so that a tag row bound later can apply it in
     * onBind.
     */
    private var noticeContent = ""
    private var state = ""
    private val adManager: NativeAdLoader = NativeAdLoader
    private val progressBar by lazy { BubbleDialog(requireContext(), "加载中...") }

    override fun initView() {
        // Only the "duanju" tab shows the top bar, with its search and history buttons; every
        // other tab hides it.
        if (tagName == "duanju") {
            setTitleBar(binding.llTopNovel)
            binding.llSearch.throttleClick {
                openActivity<SearchActivity>()
            }
            binding.ivHistory.throttleClick {
                openActivity<RecordActivity>()
            }
            binding.llTopNovel.visibility = View.VISIBLE
        } else {
            binding.llTopNovel.visibility = View.GONE
        }

        // Pull-to-refresh is on only for "tuijian" and "duanju", and load-more is on for every tab
        // except "duanju", so the "duanju" tab only ever loads page 1.
        binding.refreshLayout.setEnableRefresh(tagName == "tuijian" || tagName == "duanju")
        binding.refreshLayout.setEnableLoadMore(tagName != "duanju")
        // Six spans let a row hold one full-width item (span 6), two half-width items (span 3), or
        // three third-width items (span 2).
        val mGridLayoutManager = GridLayoutManager(requireContext(), 6)
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Each model's spanCount is used as its span size; for example, a type 1 video has
                // span 3, so two of them fill a row.
                return if (position >= 0) binding.homeRecycler.bindingAdapter.getModel<VideoData>(position).spanCount else 0
            }
        }
        binding.homeRecycler.layoutManager = mGridLayoutManager
        //监听滚动状态，滚动时不预加载广告
        binding.homeRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Any state other than idle (dragging or settling) counts as scrolling; the
                // load-more path reads this flag before preloading ads.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        binding.homeRecycler.setup {
            addType<VideoData> {
                // Maps the VideoData type code to its row layout; unknown types fall back to the
                // title row, the same layout as type 7.
                when (type) {
                    1 -> R.layout.home_hot_item
                    2 -> R.layout.home_item
                    3 -> R.layout.home_like_item
                    4 -> R.layout.home_banner
                    5 -> R.layout.home_tag
                    6 -> R.layout.novel_ad_item
                    7 -> R.layout.home_title_item
                    8 -> R.layout.item_init_ad
                    else -> R.layout.home_title_item
                }
            }
            // The banner view is set up once per created view holder, with an empty adapter and
            // the click handler; onBind fills in the data later.
            onCreate {
                if (itemViewType == R.layout.home_banner) {
                    val banner = getBinding<HomeBannerBinding>().bannerPager
                    banner.addBannerLifecycleObserver(requireActivity())
                        .setAdapter(HomeBannerAdapter(requireActivity(), mutableListOf()))
                        .setOnBannerListener(::onBannerClick)
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.home_banner -> {
                        val b = getBinding<HomeBannerBinding>()
                        val model = getModel<VideoData>()
                        val banner = b.bannerPager
                        // Data is set only while the banner adapter is still empty, so rebinding a
                        // holder that already shows banners does not reset it.
                        if (banner.adapter.itemCount == 0) {
                            banner.setDatas(model.banners)
                        }
                    }

                    R.layout.home_tag -> {
                        val b = getBinding<HomeTagBinding>()
                        //更新首页的公告
                        if (state == "1") {
                            b.noticeLayout.visibility = View.VISIBLE
                            b.noticeText.text = Html.fromHtml(noticeContent, Html.FROM_HTML_MODE_LEGACY)
                            b.noticeText.movementMethod = LinkMovementMethod.getInstance()
                            b.noticeText.setLinksClickable(true)
                            b.noticeText.isSelected = true
                        }
                        tagBinding = b
                    }

                    R.layout.item_init_ad -> {
                        val b = getBinding<ItemInitAdBinding>()
                        // Renders the HTML in AppConfig.selfads2.adsflow_content into tvAd for the
                        // type 8 row.
                        HtmlRenderer.renderHtml(
                            requireActivity(),
                            AppConfig.selfads2.adsflow_content,
                            b.tvAd
                        )

                    }

                    R.layout.novel_ad_item -> {
                        val binding = getBinding<NovelAdItemBinding>()
                        // A native ad is requested for this position only while the fragment is
                        // resumed; rows bound while paused stay empty until they are bound again.
                        if (resume) {
                            adManager.loadAd(
                                modelPosition,
                                requireActivity(),
                                binding.frContainer,
                                AppConfig.nativeAd
                            )
                        }
                    }
                }
            }
            // Before a video opens, every player is paused and released and keepPlaying is
            // cleared; the banner click path repeats the same three steps.
            onClick(R.id.item) {
                val model = getModel<VideoData>()
                val videoViewManager = VideoPlayerManager.getInstance()
                videoViewManager.pauseAll()
                videoViewManager.releaseAll()
                BaseVideoView.keepPlaying = false
                openActivity<PlayActivity>(
                    "videoId" to model.id,
                    "title" to model.title
                )
            }
            onClick(R.id.ll_pk) {
                openActivity<NovelListActivity>()
            }
            onClick(R.id.ll_short_video) {
                openActivity<ComicListActivity>()
            }
            onClick(R.id.ll_live) {
                openActivity<LiveActivity>()
            }
            onClick(R.id.ll_share) {
                openActivity<ShareActivity>()
            }
        }

        // Only the "tuijian" tab observes the notice, because it is the only tab that adds the
        // type 5 tag row.
        if (tagName == "tuijian") {
            mainViewModel.homeNotice.observe(this) {
                state = it.is_switch
                if (it.is_switch == "1") {
                    noticeContent = it.content
                    // If the tag row is already bound, the notice is written into it right away;
                    // otherwise onBind uses the cached fields.
                    if (tagBinding != null) {
                        tagBinding!!.noticeLayout.visibility = View.VISIBLE
                        tagBinding!!.noticeText.text =
                            Html.fromHtml(noticeContent, Html.FROM_HTML_MODE_LEGACY)
                        tagBinding!!.noticeText.movementMethod =
                            LinkMovementMethod.getInstance()
                        tagBinding!!.noticeText.setLinksClickable(true)
                        tagBinding!!.noticeText.isSelected = true
                    }
                }
            }
        }
    }

    private fun onBannerClick(o: Any?, i: Int) {
        // The cast assumes that every banner item is a Banner; a "webpage" banner opens banner_url
        // in an external app.
        if ((o as Banner).photoType == "webpage") {
            // With no app to handle the VIEW intent for this URL, the tap does nothing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(o.banner_url)))
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            // Any other banner opens PlayActivity with its id as a string, but only when the id is
            // zero or more.
            if (o.id >= 0) {
                val videoViewManager = VideoPlayerManager.getInstance()
                videoViewManager.pauseAll()
                videoViewManager.releaseAll()
                BaseVideoView.keepPlaying = false
                openActivity<PlayActivity>(
                    "videoId" to o.id.toString(),
                    "title" to o.title
                )
            }
        }
    }

    override fun initData() {
        // Native ads are preloaded once at start, only when a nativeAd value is set and AsConfig
        // reports ads as enabled.
        if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
            adManager.preloadAd(requireActivity(), AppConfig.nativeAd)
        }
        binding.refreshLayout.setOnMultiListener(object : RefreshStateListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh only posts true to homeDataRef on the shared HomeViewModel; the
                // grid is rebuilt here only when homeDataList emits again.
                homeViewModel.homeDataRef.postValue(true)
            }
        })
        homeViewModel.homeDataList.observe(this) {
            // Empty emissions are ignored, so the current grid stays as it is.
            if (it.isEmpty()) return@observe
            // first throws NoSuchElementException if no entry's type equals tagName, so the list
            // must contain this tab's entry.
            it.first { home -> home.type == tagName }.apply {
                binding.refreshLayout.onRefresh {
                    scope {
                        val data = ArrayList<VideoData>()
                        // Page 1 is built entirely from the observed home entry; later pages come
                        // from the network.
                        if (index == 1) {
                            //首页的banner
                            if (banners.isNotEmpty()) {
                                this@HomeChildFragment.banners.clear()
                                this@HomeChildFragment.banners.addAll(banners)
                                if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                                    // The ad banner goes at a random index in 0 until the original
                                    // size; for example, with 3 banners it lands at 0, 1 or 2, so
                                    // it is never last.
                                    val random = (banners.indices).random()
                                    val banner = Banner(
                                        photoType = "广告", ad = AdManager(getActivityReference()), type = 2
                                    ) //用banner来承载广告
                                    this@HomeChildFragment.banners.add(random, banner)
                                }
                                data.add(
                                    VideoData(
                                        type = 4, spanCount = 6, banners = this@HomeChildFragment.banners
                                    )
                                )
                            }
                            // The full-width notice and shortcut row appears only on the "tuijian"
                            // tab, right after the banner.
                            if (tagName == "tuijian") {
                                data.add(VideoData(type = 5, spanCount = 6)) //公告栏和功能栏
                            }
                            // Each section becomes a full-width title row followed by its videos,
                            // and the section's layout value or name decides the video row type
                            // and width.
                            list.forEach { homeItem ->
                                if (homeItem.layout == 1) {
                                    data.add(
                                        VideoData(
                                            type = 7, spanCount = 6, title = homeItem.cat_name
                                        )
                                    )
                                    // Layout-1 videos are half-width type 1 rows; for example, 4
                                    // videos fill 2 rows.
                                    homeItem.vidoes.forEach { video ->
                                        data.add(
                                            VideoData(
                                                id = video.id.toString(),
                                                pic = video.pic,
                                                type = 1,
                                                spanCount = 3,
                                                title = video.title
                                            )
                                        )
                                    }
                                    // When home_status is "1", a layout-1 section ends with a type
                                    // 8 row; otherwise it ends with a native ad row, if native ads
                                    // are on.
                                    if (AppConfig.selfads2.home_status == "1") {
                                        data.add(VideoData(spanCount = 6, type = 8))
                                    } else {
                                        if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                                            data.add(VideoData(spanCount = 6, type = 6))
                                        }
                                    }
                                } else if (tagName == "tuijian" && homeItem.cat_name == "猜你喜欢") {
                                    data.add(
                                        VideoData(
                                            type = 7, spanCount = 6, title = homeItem.cat_name
                                        )
                                    )
                                    homeItem.vidoes.forEach { video ->
                                        data.add(
                                            VideoData(
                                                id = video.id.toString(),
                                                pic = video.pic,
                                                type = 3,
                                                spanCount = 2,
                                                title = video.title
                                            )
                                        )
                                    }
                                } else {
                                    //标题占一行
                                    data.add(
                                        VideoData(
                                            type = 7, spanCount = 6, title = homeItem.cat_name
                                        )
                                    )
                                    // Sections of any other layout use third-width type 2 rows,
                                    // followed by a native ad row when ads are on.
                                    homeItem.vidoes.forEach { video ->
                                        data.add(
                                            VideoData(
                                                id = video.id.toString(),
                                                pic = video.pic,
                                                type = 2,
                                                spanCount = 2,
                                                title = video.title
                                            )
                                        )
                                    }
                                    if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                                        data.add(
                                            VideoData(type = 6, spanCount = 6)
                                        )
                                    }
                                }
                            }
                        } else {
                            // Page 2 is the first page fetched from the network, so it starts with
                            // the "猜你喜欢" title row that heads the endless list.
                            if (index == 2) {
                                data.add(
                                    VideoData(type = 7, spanCount = 6, title = "猜你喜欢")
                                )
                            }
                            // Requests the page with this tab's key and the page index; each item
                            // becomes a third-width type 3 row.
                            val moreVideo = Get<MoreVideo>(AppConfig.indexUrl) {
                                param("type", tagName)
                                param("page", index)
                            }.await()
                            for (item in moreVideo) {
                                data.add(
                                    VideoData(
                                        id = item.id,
                                        title = item.title,
                                        pic = item.pic,
                                        type = 3,
                                        spanCount = 2
                                    )
                                )
                            }
                            // Each load-more page ends with a full-width type 6 row when native
                            // ads are enabled and nativeAd is set.
                            if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                                data.add(VideoData(spanCount = 6, type = 6))
                            }
                            // Every third page (3, 6, 9, …) preloads another native ad, but only
                            // while the list is idle.
                            if (index % 3 == 0) {
                                if (!isScrolling)
                                    adManager.preloadAd(requireActivity(), AppConfig.nativeAd)
                            }
                        }
                        // 最多加载到第160页
                        addData(data) { index <= 160 }
                    }
                }
                    .showLoading()
            }
        }
    }

    /**
     * Marks the fragment as resumed, so that ad rows bound from now on may load ads.
     */
    override fun onResume() {
        super<EngineLazyFragment>.onResume()
        resume = true
    }

    /**
     * Clears the resumed flag, so that ad rows bound while paused do not request ads.
     */
    override fun onPause() {
        super<EngineLazyFragment>.onPause()
        resume = false
    }

}
