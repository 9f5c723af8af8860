/*
 * Shows a centered popup with two choices, coloured from the current reading page style, and
 * reports the choice through callback: 0 for the retry text and 1 for the change text. The four
 * colours are read from ReadSettingManager once, when the popup is constructed. onCreate binds the
 * inflated layout, applies those colours and wires the throttled clicks.
 */
package com.lanrorex.novel.dialog

import android.content.Context
import com.core.engine.support.throttleClick
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanrorex.novel.R
import com.lanrorex.novel.databinding.PopupRetryBookBinding
import com.lanrorex.novel.manager.ReadSettingManager
import com.lanrorex.novel.utils.ViewColorUtils

class RetryBookPopup(context: Context, val callback: (Int) -> Unit) : CenterPopupView(context) {

    private val settingManager by lazy { ReadSettingManager.getInstance() }
    /**
     * These values are captured at construction, so a page style change made after the popup is
     * built does not recolour it.
     */
    private var backgroundColor: Int = settingManager.pageStyle.bgColor
    private var tipTextColor: Int = settingManager.pageStyle.fontColor
    private var retryTextColor: Int = settingManager.pageStyle.accentColor
    private var changeTextColor: Int = settingManager.pageStyle.subFontColor

    override fun getImplLayoutId(): Int {
        return R.layout.popup_retry_book
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupRetryBookBinding.bind(popupImplView)
        ViewColorUtils.applyBackgroundColor(binding.root, backgroundColor)
        ViewColorUtils.applyTextColor(binding.tvTip, tipTextColor)
        ViewColorUtils.applyTextColor(binding.tvRetry, retryTextColor)
        ViewColorUtils.applyTextColor(binding.tvChange, changeTextColor)
        binding.tvRetry.throttleClick { callback.invoke(0) }
        binding.tvChange.throttleClick { callback.invoke(1) }
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 80% of the app width, e.g. 1080 px gives 864 px.
        return (XPopupUtils.getAppWidth(context) * 0.8).toInt()
    }
}
