package com.video.cotton.model

import com.lxj.xpopup.b.h
import com.lxj.xpopup.core.BasePopupView

/**
 * Empty defaults let implementers override only the callbacks they use. e returns false, and every
 * other callback does nothing.
 */
interface PopupViewListener : h {
    override fun e(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun f(popupView: BasePopupView?) {

    }

    override fun a(popupView: BasePopupView?) {

    }

    override fun d(popupView: BasePopupView?) {

    }

    override fun c(popupView: BasePopupView?) {

    }

    override fun b(popupView: BasePopupView?) {

    }

    override fun a(popupView: BasePopupView?, position: Int) {

    }

    override fun a(popupView: BasePopupView?, scrollY: Int, percent: Float, fromShow: Boolean) {

    }
}
