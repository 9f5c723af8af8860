/*
 * Builds a comic home screen with a banner carousel on top and a four-column grid of section
 * titles, items and ad rows below. Both are filled from one network request that runs on each
 * refresh. initView sets up the banner adapter and the grid's types, span sizes, ad binding and
 * click handling before initData fetches the data. The banners list is shared: the banner adapter
 * receives it in initView, and initData fills it only while it is still empty.
 */
package com.video.cotton.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.core.engine.base.BaseFragment
import com.core.engine.support.requireActivityViewModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.openActivity
import com.quaterex.AsConfig
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.adapter.NGBannerAdapter
import com.video.cotton.bean.NGBean
import com.video.cotton.databinding.FragmentComicBinding
import com.video.cotton.ui.comic.SearchComicActivity
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.AppConfig

class ComicFragment : BaseFragment<FragmentComicBinding>(R.layout.fragment_comic) {

    private val homeViewModel by lazy { requireActivityViewModel(HomeViewModel::class.java) }
    /**
     * The same list instance is given to the banner adapter and to setDatas, so it must be mutated
     * in place and never replaced.
     */
    private val banners = mutableListOf<NGBean.Banner>()

    override fun initView() {
        homeViewModel.getComicRule()

        binding.banner.apply {
            addBannerLifecycleObserver(requireActivity())
            // The adapter is attached only when the banner has none yet.
            if (this.adapter == null) setAdapter(NGBannerAdapter(requireActivity(), banners))
        }

        val gridLayoutManager = GridLayoutManager(requireActivity(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Negative positions get a span of 0.
                if (position < 0) return 0
                return when (binding.recyclerType.bindingAdapter.getItemViewType(position)) {
                    // Title, landscape and ad rows span all four columns; grid items take one
                    // column each, so four fit on a row.
                    R.layout.novel_title_item, R.layout.ng_land_item, R.layout.novel_ad_item -> 4
                    else -> 1
                }
            }
        }
        binding.recyclerType.apply {
            layoutManager = gridLayoutManager
            divider {
                setDivider(4, true)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }.setup {
                addType<NGBean.Content>(R.layout.novel_title_item)
                addType<NGBean.Content.Model> {
                    // For example, a model with type 6 maps to the ad layout, which then spans the
                    // full width.
                    when (type) {
                        4 -> R.layout.ng_land_item
                        6 -> R.layout.novel_ad_item
                        else -> R.layout.ng_grid_item
                    }
                }
                onBind {
                    // Only ad rows load a native ad into their container, and a row whose model
                    // has a null ad stays empty.
                    if (itemViewType == R.layout.novel_ad_item) {
                        val adBinding = getBinding<NovelAdItemBinding>()
                        val ad = getModel<NGBean.Content.Model>().ad
                        if (ad != null) {
                            (ad as AdManager).loadNativeAd(AppConfig.nativeAd, adBinding.frContainer)
                        }
                    }
                }

                onClick(R.id.item) {
                    // Title rows open the search screen with no query, item rows pass their title
                    // as mQuery, and ad rows do nothing.
                    when (itemViewType) {
                        R.layout.novel_title_item -> openActivity<SearchComicActivity>()
                        R.layout.ng_grid_item, R.layout.ng_land_item -> {
                            val m = getModel<NGBean.Content.Model>()
                            openActivity<SearchComicActivity>("mQuery" to m.title)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.pageRefreshLayout.onRefresh {
            scope {
                val get = Get<NGBean>(AppConfig.cartoonUrl).await()
                // Banners are filled only on the first response that has any, so later refreshes
                // keep the existing carousel.
                if (banners.isEmpty() && get.banners.isNotEmpty()) {
                    banners.addAll(get.banners)
                    // Insert an ad slot at a random position among the banners
                    if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) banners.add(
                        get.banners.indices.random(),
                        NGBean.Banner(title = "\u5e7f\u544a", ad = AdManager(getActivityRef()), type = 2)
                    )

                    binding.banner.setDatas(banners)
                }

                // Each content section becomes its header, its models and then one ad model, so 2
                // sections of 3 models give 10 items.
                val models = arrayListOf<Any>()
                for (content in get.contents) {
                    models.add(content)
                    models.addAll(content.models)
                    // Ad item closing each content section
                    models.add(NGBean.Content.Model(type = 6, ad = AdManager(getActivityRef())))
                }
                // The lambda returns false, so the page reports that no further page follows.
                addData(models) { false }
            }
        }.showLoading()
    }
}
