/*
 * Click handler for the download entry. Live content is refused with a toast; otherwise one of two
 * popups opens. When AppConfig allows skipping the download timer, DownPopup opens at once with a
 * no-op index callback. Otherwise AdTipPopup asks first and, on confirm, loads a reward video with
 * argument 2.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.lxj.xpopup.XPopup
import com.video.cotton.model.AppConfig
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.DownPopup
import kotlin.jvm.internal.Lambda

internal class DownloadClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        if (fragment.detailsViewModel.detail.isLive()) {
            toast("直播不支持下载")
            return
        }
        val isTrue = AppConfig.shouldSkipDownloadTimer()
        if (isTrue) {
            XPopup.Builder(fragment.requireContext()).asCustom(
                DownPopup(
                    fragment.requireContext(),
                    fragment.detailsViewModel,
                    IgnoreIndexAction
                )
            ).show()
        } else {
            XPopup.Builder(fragment.requireContext())
                .asCustom(AdTipPopup(fragment.requireContext()) {
                    // The second click argument p2 is forwarded unchanged with the reward request.
                    fragment.loadRewardVideo(2,p2)
                }).show()
        }
    }

}
