/*
 * Click handler for watching an ad. When AsConfig reports ads enabled, it shows an AdTipPopup with
 * argument 1 whose confirm loads a reward video with argument 0; otherwise it calls putCui on the
 * fragment directly.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.quaterex.AsConfig
import com.lxj.xpopup.XPopup
import com.video.cotton.weight.AdTipPopup
import kotlin.jvm.internal.Lambda

internal class WatchAdClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        if (AsConfig.isAdEnabled()) {
            // This branch builds the popup from the hosting activity, not from the fragment
            // context.
            XPopup.Builder(fragment.requireActivity())
                .asCustom(AdTipPopup(fragment.requireActivity(),1) {
                    fragment.loadRewardVideo(0)
                }).show()
        } else {
            fragment.putCui()
        }
    }

}
