/*
 * Opens a popup with the video detail when the introduction is clicked. The detail comes from the
 * fragment's detailsViewModel and is wrapped in an IntroductionPopup, which is shown through
 * XPopup using the fragment's context.
 */
package com.video.cotton.fragment

import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.video.cotton.weight.IntroductionPopup

/** 点击简介时以弹窗展示视频详情。 */
internal class IntroductionClickHandler(private val fragment: DetailsFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        showIntroduction(holder, position)
    }

    private fun showIntroduction(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {
        // requireContext throws if the fragment is no longer attached.
        val detail = fragment.detailsViewModel.getDetail()
        val moreView = IntroductionPopup(fragment.requireContext(), detail)
        XPopup.Builder(fragment.requireContext()).asCustom(moreView).show()
    }
}
