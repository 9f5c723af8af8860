/*
 * Click handler for sharing. When the configured share type is exactly "text", it fills
 * share_content with the title, the app name and the share URL, adds the invite code if one is
 * set, and shows the result in a SharePopup. Any other share type needs a login: with a non-empty
 * user token the fragment builds a share image, otherwise LoginActivity is started.
 */
package com.video.cotton.fragment

import android.content.Intent
import com.core.engine.support.AndroidUtils
import com.core.engine.weight.SharePopup
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.LoginActivity
import kotlin.jvm.internal.Lambda

internal class ShareClick(private val fragment: DetailsFragment) : Lambda<kotlin.Unit>(2),Function2<BindingAdapter.BindingViewHolder,Int,kotlin.Unit>{
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val isText = AppConfig.watchVideoData.shareType == "text"
        if (isText) {
            // The three arguments fill share_content's placeholders in this order; placeholders
            // beyond the arguments supplied make format throw, and extra arguments are ignored.
            var text: String = String.format(
                AndroidUtils.getString(R.string.share_content),
                fragment.detailsViewModel.detail.title,
                AndroidUtils.getString(R.string.app_name),
                AppConfig.shareUrl2
            )
            // An empty shareCode2 leaves the text without the invite-code line.
            if (AppConfig.shareCode2.isNotEmpty()){
                text += "\n我的邀请码:"+AppConfig.shareCode2
            }
            XPopup.Builder(fragment.requireContext()).asCustom(
                SharePopup(
                    fragment.requireContext(),
                    text
                )
            ).show()
        } else {
            val isLogin = AppConfig.userToken.isNotEmpty()
            if (isLogin) {
                fragment.getShareVideoImg()
            }else{
                // When the fragment is detached, context is null and a bare Intent is started
                // instead.
                val context = fragment.context
                val intent = if (context != null) {
                    Intent(context, LoginActivity::class.java)
                } else {
                    Intent()
                }
                fragment.startActivity(intent)
            }
        }
    }

}
