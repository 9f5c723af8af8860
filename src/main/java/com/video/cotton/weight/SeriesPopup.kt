/*
 * Shows the detail's series as a grid in a bottom popup capped at 60% of the app height. Tapping
 * an item plays it by its index in the original list, runs the callback and closes the popup. The
 * sort row swaps the grid between that list and a reversed copy. After a short delay, the grid
 * scrolls to the view model's current series index.
 */
package com.video.cotton.weight

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.core.engine.support.throttleClick
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.spannable.addSpan
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.SeriesPopupBinding
import com.video.cotton.ui.DetailsViewModel
import kotlinx.coroutines.delay

class SeriesPopup(context: Context,private val detailsViewModel: DetailsViewModel, private val callback: () -> Unit) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return  R.layout.series_popup
    }
    /**
     * True while the grid shows the list in its original order; each sort click flips it.
     */
    private var isPos = true
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = SeriesPopupBinding.bind(popupImplView)
        val list = detailsViewModel.detail.seriesList
        val size = list.size
        binding.countText.setText("".addSpan("$size", arrayOf<Any>()))
        val spanCount = if (detailsViewModel.detail.type_name != "")     5 else 2

        binding.recyclerSeries.grid(spanCount).divider {
            setDivider(15, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<SeriesData>(R.layout.item_series_popup)
            onClick(R.id.fr_series) {
                // The index comes from indexOf on the unreversed list, so it still matches the
                // original order while the grid is reversed; if two items are equal, the first
                // match wins.
                val data = getModel<SeriesData>(modelPosition)
                detailsViewModel.playSeries(list.indexOf(data))
                callback.invoke()
                dismiss()
            }
        }.models = list
        (this as LifecycleOwner).scopeLife {
            // The scroll runs in a lifecycle-bound coroutine after a 50 ms delay, using an index
            // that counts in original order.
            delay(50)
            val scrollToPosition =   detailsViewModel.videoData.seriesIndex
            binding.recyclerSeries.scrollToPosition(scrollToPosition)
        }

        // Each click replaces the grid's models and swaps the sort icon to match the new order.
        binding.llSort.throttleClick {
            binding.sortText.text = if (isPos) {
                isPos = false
                binding.recyclerSeries.models = list.reversed()
                binding.sortIcon.setBackgroundResource(R.mipmap.iv_dx)
                ""
            } else {
                isPos = true
                binding.recyclerSeries.models = list
                binding.sortIcon.setBackgroundResource(R.mipmap.iv_zx)
                ""
            }
        }




    }

}
