// Stand-in for the XPopup library (not served here): a popup whose body sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createHolderParams() {
        int w = getPopupWidth(), h = getPopupHeight();
        return new FrameLayout.LayoutParams(w > 0 ? w : ViewGroup.LayoutParams.WRAP_CONTENT,
                h > 0 ? h : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Unless a popup says otherwise, its body is at most 80% of the window's width. */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}
