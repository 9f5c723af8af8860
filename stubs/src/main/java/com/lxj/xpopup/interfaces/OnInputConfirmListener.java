// Stand-in for the XPopup library (not served here): the confirm button of an input popup, with the typed text.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
