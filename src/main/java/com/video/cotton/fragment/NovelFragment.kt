/*
 * Builds a novel home screen with a banner carousel and a four-column list of section titles, book
 * entries and native ad slots, all filled from one network fetch. initView sets up the banner and
 * the RecyclerView: span sizes, item layouts, ad binding and taps that open SearchBookActivity.
 * initData registers a refresh handler that loads an NGBean, fills the shared banners list, and
 * appends each section's rows. The banner adapter holds the same banners list instance, so it
 * shows whatever the refresh adds once setDatas is called.
 */
package com.video.cotton.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.core.engine.base.BaseFragment
import com.core.engine.support.ViewModelUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.putExtras
import com.quaterex.AsConfig
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.adapter.NGBannerAdapter
import com.video.cotton.bean.NGBean
import com.video.cotton.databinding.FragmentNovelBinding
import com.video.cotton.databinding.NovelAdItemBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.novel.NovelViewModel
import com.video.cotton.ui.novel.search.SearchBookActivity

class NovelFragment : BaseFragment<FragmentNovelBinding>(R.layout.fragment_novel) {
    private val viewModel by lazy { ViewModelUtils.getViewModel(this, NovelViewModel::class.java) }
    /**
     * The banner adapter and its click listener both index into this same list. It is filled only
     * while empty, so later refreshes leave it as it is.
     */
    private val banners: MutableList<NGBean.Banner> = mutableListOf()
    override fun initView() {
        val novelRule = viewModel.getNovelRule()
        binding.bannerHome.addBannerLifecycleObserver(requireActivity())
            .run {
                // The adapter and click listener are only created when the banner has no adapter
                // yet, so an adapter that is already set stays in place.
                if (adapter == null) {
                    adapter =
                        NGBannerAdapter(requireActivity(), banners)
                        setOnBannerListener { _, i -> startSearchActivity(banners[i]) }
                }
            }
        val gridLayoutManager = GridLayoutManager(requireActivity(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A negative position takes no span.
                if (position < 0) {
                    return 0
                }
                val itemViewType: Int =
                    binding.recyclerType.bindingAdapter.getItemViewType(position)
                // Titles, landscape items and ads take the full row
                when (itemViewType) {
                    // These layouts use all 4 spans and fill a whole row, while any other item
                    // uses 1 span, so four grid items fit on each row.
                    R.layout.ng_land_item, R.layout.novel_ad_item, R.layout.novel_title_item -> return 4
                    else -> return 1
                }
            }
        }
        binding.recyclerType.layoutManager = gridLayoutManager
        binding.recyclerType.divider {
            setDivider(4, true)
            includeVisible = true
            orientation = DividerOrientation.GRID
        }
            .setup {
                addType<NGBean.Content>(R.layout.novel_title_item)
                addType<NGBean.Content.Model> {
                    // Type 6 is the type initData gives to the ad model it appends after each
                    // section.
                    when (type) {
                        4 -> return@addType R.layout.ng_land_item
                        6 -> return@addType R.layout.novel_ad_item
                        else -> return@addType R.layout.ng_grid_item
                    }
                }
                onBind {
                    if (itemViewType == R.layout.novel_ad_item) {
                        val binding = getBinding<NovelAdItemBinding>()
                        val ad = getModel<NGBean.Content.Model>().ad
                        // A model with a null ad gets no native ad loaded into frContainer.
                        if (ad != null) {
                            (ad as AdManager).loadNativeAd(
                                AppConfig.nativeAd,
                                binding.frContainer
                            )
                        }
                    }
                }
                onClick(*intArrayOf(R.id.item)) { _ ->
                    val itemViewType = itemViewType
                    // Landscape and grid items pass their title as mQuery, and title rows open the
                    // search with no extras. Any other layout, such as an ad, returns without
                    // starting an activity.
                    val params: Array<Pair<String, Any?>> = when (itemViewType) {
                        R.layout.ng_land_item, R.layout.ng_grid_item -> {
                            arrayOf("mQuery" to getModel<NGBean.Content.Model>().title)
                        }

                        R.layout.novel_title_item -> {
                            emptyArray()
                        }

                        else -> {
                            return@onClick
                        }
                    }
                    val context = this@NovelFragment.context
                    // With no context, an empty Intent is passed to startActivity.
                    val intent = if (context != null) {
                        Intent(context, SearchBookActivity::class.java)
                            .also {
                                if (params.isNotEmpty()) {
                                    it.putExtras(*params)
                                }
                            }
                    } else Intent()
                    startActivity(intent)
                }
            }
    }

    private fun startSearchActivity(banner: NGBean.Banner) {
        // Ad banners never navigate.
        if (banner.ad != null) {
            return
        }
        val context = context
        val intent = if (context != null) {
            Intent(context, SearchBookActivity::class.java)
                .also {
                    if (arrayOf("mQuery" to banner.title).isNotEmpty()) {
                        it.putExtras(
                            *arrayOf(
                                "mQuery" to banner.title
                            )
                        )
                    }
                }
        } else Intent()
        startActivity(intent)
    }

    override fun initData() {
        // The showLoading call chained after this block starts the first refresh.
        binding.refreshLayout.onRefresh {
            scope {
                val ngBean = Get<NGBean>(AppConfig.novelUrl).await()
                if (banners.isEmpty() && ngBean.banners.isNotEmpty()) {
                    banners.addAll(ngBean.banners)
                    // The ad is inserted at a random index among the original banners. With 3
                    // banners the index is 0, 1 or 2, so the ad is never placed last, and the list
                    // grows to 4.
                    if (AppConfig.nativeAd.isNotEmpty() && AsConfig.isAdEnabled()) {
                        banners.add(
                            ngBean.banners.indices.random(),
                            NGBean.Banner(
                                title = "\u5e7f\u544a",
                                ad = AdManager(this@NovelFragment.getActivityRef()),
                                type = 2
                            )
                        )
                    }
                    binding.bannerHome.setDatas(banners)
                }
                // Each section adds its title model, then its models, then one ad model. For
                // example, 2 sections of 8 models each give 2 × (1 + 8 + 1) = 20 rows. The result
                // is added through the refresh layout's addData.
                this@onRefresh.addData(mutableListOf<Any>().apply {
                    ngBean.contents.forEach {
                        add(it)
                        addAll(it.models)
                        add(
                            NGBean.Content.Model(
                                type = 6,
                                ad = AdManager(this@NovelFragment.getActivityRef())
                            )
                        )
                    }
                })
            }
        }.showLoading()
    }
}
