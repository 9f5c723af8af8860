/*
 * Shows a centered popup with the notice's HTML content and tappable links, limited to 80% of
 * screen height. Confirming stores the content's MD5 and a flag taken from oneread in AppConfig,
 * then closes the popup.
 */
package com.video.cotton.weight

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import com.core.engine.support.CryptoUtils
import com.core.engine.support.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.lanrorex.novel.utils.DensityUtils
import com.video.cotton.R
import com.video.cotton.bean.ConfigData
import com.video.cotton.databinding.PopupNoticeBinding
import com.video.cotton.model.AppConfig

class NoticePopup(context: Context, private val notice: ConfigData.Notice) : CenterPopupView(context) {
    override fun getMaxHeight(): Int {
        // For example, a 2000 px tall screen caps the popup at 1600 px.
        return (DensityUtils.getScreenHeight(context) * 0.8).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notice
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupNoticeBinding.bind(popupImplView)
        binding.tvNotice.text = Html.fromHtml(notice.content, Html.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, links in the parsed HTML show but do not respond to taps.
        binding.tvNotice.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNotice.linksClickable = true
        binding.tvConfirm.throttleClick {
            // Hashes the exact content string, so any change to the notice text produces a
            // different stored value.
            AppConfig.noticeMd5 = CryptoUtils.md5(notice.content)
            // True only when oneread equals "0" exactly; any other value, including null, stores
            // false.
            AppConfig.firstNotice = notice.oneread == "0"
            dismiss()
        }
    }
}
