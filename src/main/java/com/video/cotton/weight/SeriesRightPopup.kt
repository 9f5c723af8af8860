/*
 * A side drawer popup that shows the current detail's series items in a grid, either to play an
 * episode or to manage downloads, as chosen by isDown. onCreate binds the inflated layout,
 * captions it with the series count and sets up the grid with BRV. Clicks are passed to
 * DetailsViewModel by the item's adapter position. After setup it scrolls to videoData.seriesIndex
 * so the current episode is visible.
 */
package com.video.cotton.weight

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.addSpan
import com.drake.tooltip.toast
import com.lxj.xpopup.core.DrawerPopupView
import com.video.cotton.R
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.SeriesRightPopupBinding
import com.video.cotton.ui.DetailsViewModel
import kotlinx.coroutines.delay

/**
 * isDown switches item clicks from playing to download handling; it is false by default.
 */
class SeriesRightPopup(
    context: Context,
    private val detailsViewModel: DetailsViewModel,
    private val isDown: Boolean = false,
) :
    DrawerPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = SeriesRightPopupBinding.bind(popupImplView)
        val seriesData = detailsViewModel.detail.seriesList
        binding.countText.text =
            (if (isDown) "" else "").addSpan("" + seriesData.size + "", arrayOf<Any>())

        // Five columns when type_name is non-empty, otherwise two.
        val spanCount = if (detailsViewModel.detail.type_name != "") 5 else 2
        binding.recyclerSeries.grid(spanCount).divider {
            // The 15 dp gaps also apply around the grid's outer edges because includeVisible is
            // set.
            setDivider(15, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            this.addType<SeriesData>(R.layout.item_series_right_popup)
            R.id.fr_series.onClick {
                if (isDown) {
                    // The item's downImgId icon decides the action: down removes the item from
                    // downloads, down_finish only shows a toast, and any other icon starts
                    // addDownload in a coroutine tied to the popup's lifecycle.
                    when (getModel<SeriesData>().downImgId) {
                        R.mipmap.down -> {
                            toast("")
                            detailsViewModel.removeDownload(modelPosition)
                        }

                        R.mipmap.down_finish -> {
                            toast("")
                        }

                        else -> (this@SeriesRightPopup as LifecycleOwner).scopeNetLife {
                            detailsViewModel.addDownload(modelPosition)
                            toast("")
                        }
                    }
                } else {
                    // Switches playback to the tapped item's position, then closes the drawer.
                    detailsViewModel.playNextSeries(modelPosition)
                    dismiss()
                }
            }
        }.models = seriesData

        // Give the list time to lay out before jumping to the current episode
        (this as LifecycleOwner).scopeNetLife {
            delay(50)
            binding.recyclerSeries.scrollToPosition(detailsViewModel.videoData.seriesIndex)
        }
    }

    /**
     * XPopup inflates this layout into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.series_right_popup
    }
}
