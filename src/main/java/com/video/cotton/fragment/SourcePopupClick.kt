/*
 * Click handler that opens SourcePopup to switch the play source, unless the detail offers nothing
 * to switch to, in which case it shows a toast.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.lxj.xpopup.XPopup
import com.video.cotton.weight.SourcePopup
import kotlin.jvm.internal.Lambda

internal class SourcePopupClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        // Both counts must be 1 or less to block. Two players, or one player with two parse
        // entries, still opens the popup.
        if (fragment.detailsViewModel.detail.players.size <= 1 && fragment.detailsViewModel.detail.curPlayer.parseList.size <= 1) {
            toast("暂无其他播放源")
            return
        }
        XPopup.Builder(fragment.requireContext()).asCustom(SourcePopup(fragment.requireContext(),fragment.detailsViewModel)).show()
    }

}
