/*
 * Click handler for the feedback entry. When AppConfig.isFeedbackBlocked is true, it starts
 * FeedBackActivity with the video title, the current source name and the series name as extras.
 * When it is false, it shows an AdTipPopup with argument 4 whose confirm loads a reward video with
 * argument 1.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.drake.serialize.intent.putExtras
import com.lxj.xpopup.XPopup
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.FeedBackActivity
import com.video.cotton.weight.AdTipPopup
import kotlin.jvm.internal.Lambda

internal class FeedbackClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        if (AppConfig.isFeedbackBlocked) {
            val model = fragment.detailsViewModel
            // The extras use the keys videoName, sourceName and seriesName, read from videoData
            // and from the current player of the detail.
            val pairs = arrayOf(
                Pair(
                    "videoName",
                    model.videoData.title
                ),
                Pair(
                    "sourceName",
                    model.detail.curPlayer.name
                ),
                Pair(
                    "seriesName",
                    model.videoData.seriesName
                )
            )
            // context is null when the fragment is not attached; in that case a bare Intent with
            // no target class or extras is passed to startActivity.
            val context = fragment.context
            val intent = if (context != null) {
                Intent(context, FeedBackActivity::class.java).also {
                    if (pairs.isNotEmpty()) {
                        it.putExtras(*pairs)
                    }
                }
            } else {
                Intent()
            }
            fragment.startActivity(intent)
        } else {
            XPopup.Builder(fragment.requireContext())
                .asCustom(AdTipPopup(fragment.requireContext(),4) {
                    fragment.loadRewardVideo(1)
                }).show()
        }
    }

}
