/*
 * Click handler that opens a SeriesPopup over the view model. The popup's callback scrolls the
 * header's series list to the current series index.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.video.cotton.weight.SeriesPopup
import kotlin.jvm.internal.Lambda

internal class SeriesPopupClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val model = fragment.detailsViewModel
        XPopup.Builder(fragment.requireContext()).asCustom(SeriesPopup(fragment.requireContext(),model){
            // The ?. calls make this do nothing if binding2 is null by the time the popup calls
            // back.
            fragment.binding2?.recyclerSeries?.scrollToPosition(model.videoData.seriesIndex)
        }).show()
    }

}
