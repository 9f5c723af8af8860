/*
 * Binds the details page header row whenever a holder of the details_header type is bound, reading
 * and writing state on the owning DetailsFragment. It reuses or creates a DetailsHeaderBinding and
 * fills the intro text from VideoPrefs. It wires the danmaku toggle and send buttons to the
 * fragment's flag and to detailsViewModel LiveData. It then picks either a flow ad or the
 * fragment's banner, and sets up the horizontal series list. The binding is handed to the fragment
 * as binding2 at the end, so the fragment always holds the most recently bound header.
 */
package com.video.cotton.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.engine.ad.AdsFlowHelper
import com.core.engine.support.throttleClick
import com.core.video.help.VideoPrefs
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.logcat.LogCat
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.DetailsHeaderBinding
import com.video.cotton.model.AppConfig

/**
 * 详情页头部条目创建时的绑定。
 *
 * 绑定了弹幕开关与发弹幕按钮、信息流广告或 Banner，
 * 以及横向的剧集列表。
 */
internal class DetailsHeaderCreator(private val fragment: DetailsFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Only the details_header view type is handled; a holder of any other type is left
        // untouched.
        when (holder.itemViewType) {
            com.video.cotton.R.layout.details_header -> {
                // 复用已缓存的 ViewBinding，没有时通过反射调用 bind 创建并缓存
                val binding = if (holder.viewBinding == null) {
                    // bind is static, so it is invoked with a null receiver and the item view as
                    // its argument.
                    val created = DetailsHeaderBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as DetailsHeaderBinding
                    holder.viewBinding = created
                    created
                } else {
                    holder.viewBinding as DetailsHeaderBinding
                }
                fragment.seriesTitle = VideoPrefs.getHeaderText()
                // An empty header text leaves whatever tvIntro already shows.
                if (fragment.seriesTitle.isNotEmpty()) {
                    binding.tvIntro.text = fragment.seriesTitle
                }
                binding.tvUpdate.isFocusable = true
                // A TextView marquee only scrolls while the view is selected, so this keeps a
                // marquee on tvUpdate, if the layout sets one, running without user focus.
                binding.tvUpdate.isSelected = true
                binding.tvDm.text = if (fragment.danmakuEnabled) {
                    "点击发弹幕"
                } else {
                    "禁止发弹幕"
                }
                binding.cbDm.isSelected = fragment.danmakuEnabled
                binding.cbDm.throttleClick {
                    fragment.danmakuEnabled = !isSelected
                    fragment.detailsViewModel.showDanMu.postValue(fragment.danmakuEnabled)
                }
                binding.tvDm.throttleClick {
                    // Sending is ignored while danmaku is off.
                    if (fragment.danmakuEnabled) {
                        fragment.detailsViewModel.sendDanMu.postValue("")
                    }
                }
                // A play_status of "1" shows the flow ad in tvInitAd; any other value loads the
                // fragment's banner into frContainer.
                if (AppConfig.selfads2.play_status == "1") {
                    LogCat.d(AppConfig.selfads2.adsflow_content)
                    AdsFlowHelper.showAdsFlow(
                        fragment.requireActivity(),
                        AppConfig.selfads2.adsflow_content,
                        binding.tvInitAd
                    )

                } else {
                    fragment.loadBanner(binding.frContainer)
                }
                binding.recyclerSeries.linear(RecyclerView.HORIZONTAL).divider {
                    setDivider(15, true)
                    includeVisible = true
                }.setup {
                    addType<SeriesData>(com.video.cotton.R.layout.item_series)
                    onClick(com.video.cotton.R.id.fr_series) {
                        fragment.detailsViewModel.playNextSeries(modelPosition)
                        // Reassigning the adapter's own list rebinds the rows so they reflect the
                        // newly played series.
                        binding.recyclerSeries.models = models
                    }
                }
                // Scrolls to the current seriesIndex so the playing episode is visible.
                binding.recyclerSeries.scrollToPosition(fragment.detailsViewModel.videoData.seriesIndex)
                fragment.binding2 = binding
            }
        }
    }

}
