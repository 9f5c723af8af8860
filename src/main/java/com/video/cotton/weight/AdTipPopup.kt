/*
 * Centered dialog whose message depends on type. The agree button runs the callback and then
 * closes the dialog, while cancel closes it without the callback.
 */
package com.video.cotton.weight

import android.content.Context
import com.core.engine.support.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.video.cotton.R
import com.video.cotton.databinding.PopupAdTipBinding

class AdTipPopup(
    context: Context, private val type: Int = 0, private val callback: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_ad_tip
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupAdTipBinding.bind(popupImplView)
        binding.tvCancel.throttleClick { dismiss() }
        // Types 1 to 7 each pick their own message; the default type 0 and any other value fall
        // back to the download message.
        binding.tipView.text = when (type) {
            1 -> "为了我们持续不断的更新，需在您观看一段广告后自动催更"
            2 -> "为了您能持续不断的游玩，需在您观看一段广告后进入游戏"
            3 -> "更多剧集需看1次视频广告解锁5集视频"
            4 -> "每看一次广告视频就是对我们最大的支持，感谢"
            5 -> "看一次激励，全天解锁投屏功能！"
            6 -> "看一次激励，全天解锁发送弹幕功能！"
            7 -> "看一次激励视频，即可完成提现！"
            else -> "为了您能持续不断的观看，需在您观看一段广告后下载视频"
        }
        binding.tvAgree.throttleClick {
            // The callback runs before dismiss, so it executes while the popup is still shown.
            callback.invoke()
            dismiss()
        }
    }
}
