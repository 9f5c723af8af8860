/*
 * Shows a video's Detail in a bottom popup: XPopup inflates popup_intro from getImplLayoutId,
 * onCreate binds that inflated view to the detail, and the title bar's left button dismisses the
 * popup.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.Detail
import com.video.cotton.databinding.PopupIntroBinding

/**
 * The video's introduction (popup_intro binds the detail); the title bar's back closes it.
 */
@SuppressLint("ViewConstructor")
class IntroductionPopup(context: Context, private val detail: Detail) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_intro
    }

    /**
     * Caps the popup at 70% of the screen height, truncated by toInt; for example, a 2000 px
     * screen gives 1400 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .7).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupIntroBinding.bind(popupImplView)
        binding.setDetail(detail)
        // Runs the pending bindings now rather than on a later frame, so the detail's values are
        // in place before the popup is first drawn.
        binding.executePendingBindings()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                dismiss()
            }
        })
    }
}
