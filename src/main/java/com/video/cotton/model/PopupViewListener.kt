/*
 * Gives default bodies for the XPopupCallback methods listed here, so an implementer overrides
 * only the events it needs.
 */
package com.video.cotton.model

import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.core.BasePopupView

interface PopupViewListener : XPopupCallback {
    /**
     * The only default that returns a value; it always answers false.
     */
    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun onCreated(popupView: BasePopupView?) {

    }

    override fun beforeShow(popupView: BasePopupView?) {

    }

    override fun onShow(popupView: BasePopupView?) {

    }

    override fun beforeDismiss(popupView: BasePopupView?) {

    }

    override fun onDismiss(popupView: BasePopupView?) {

    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, position: Int) {

    }

    override fun onDrag(popupView: BasePopupView?, scrollY: Int, percent: Float, fromShow: Boolean) {

    }
}
