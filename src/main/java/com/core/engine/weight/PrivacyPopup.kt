package com.core.engine.weight

import android.content.Context
import android.view.View
import com.core.engine.R
import com.core.engine.databinding.PopupPrivacyBinding
import com.core.engine.support.toColor
import com.core.engine.support.toResString
import com.drake.spannable.a
import com.drake.spannable.span.a_2
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.c

/**
 * Description: 隐私协议弹窗
 */
class PrivacyPopup(
    context: Context,
    private val callback: PrivacyCallback
) : CenterPopupView(context) {

    /**
     * Layout inflated for the popup body; onCreate binds the same layout through
     * PopupPrivacyBinding, so they must stay in step.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_privacy

    override fun onCreate() {
        super.onCreate()

        val binding = PopupPrivacyBinding.bind(popupImplView)

        binding.tvPrivacyContent.movementMethod = com.drake.spannable.a.a_2.a()

        // 将《隐私政策》和《用户协议》替换为可点击的高亮文字
        val spannableContent = R.string.privacy_content.toResString()
            .a(Regex("《隐私政策》")) {
                a_2(R.color.text_green.toColor()) {
                    callback.onPrivacyPolicyClick()
                }
            }
            .a(Regex("《用户协议》")) {
                a_2(R.color.text_green.toColor()) {
                    callback.onUserAgreementClick()
                }
            }
        binding.tvPrivacyContent.text = spannableContent

        binding.btnAgree.setOnClickListener { onAgreeClick(it) }
        binding.btnDisagree.setOnClickListener { onDisagreeClick(it) }
    }

    private fun onAgreeClick(view: View) {
        // The callback runs before dismiss, so it sees the popup still showing.
        callback.onAgree()
        dismiss()
    }

    private fun onDisagreeClick(view: View) {
        callback.onDisagree()
        dismiss()
    }

    override fun getMaxHeight(): Int {
        // Caps height at 40% of c.c(context), truncated; 2000 gives 800.
        return (c.c(context) * 0.4).toInt()
    }

    /**
     * All four callbacks must be implemented; only onAgree and onDisagree close the popup.
     */
    interface PrivacyCallback {
        fun onAgree()
        fun onDisagree()
        fun onPrivacyPolicyClick()
        fun onUserAgreementClick()
    }
}
