// Stand-in for the XPopup library (not served here): XPopup.Builder collects the popup options the app sets and
// hands them to the popup it builds or is given.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {
    private XPopup() {
    }

    /**
     * Only these five options exist here, far fewer than the library's builder offers.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener) {
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content).setCancelText(cancelBtnText).setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    OnInputConfirmListener confirmListener) {
            InputConfirmPopupView popupView = new InputConfirmPopupView(context);
            popupView.setTitleContent(title, content);
            popupView.setInput(inputContent, confirmListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** As above, the empty field showing [hint]. */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener) {
            InputConfirmPopupView popupView = asInputConfirm(title, content, inputContent, confirmListener);
            popupView.hint = hint;
            return popupView;
        }
    }
}
