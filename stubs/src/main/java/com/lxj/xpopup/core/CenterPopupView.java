// Stand-in for the XPopup library (not served here): a popup whose body sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    /** A body as wide as its content, or, when its layout asks for match_parent, as wide as the max width allows. */
    @Override
    protected FrameLayout.LayoutParams createHolderParams() {
        int w = getPopupWidth(), h = getPopupHeight();
        View body = getPopupImplView();
        boolean fill = body != null && body.getLayoutParams() != null
                && body.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        return new FrameLayout.LayoutParams(w > 0 ? w : fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                h > 0 ? h : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Unless a popup says otherwise, its body is at most 80% of the window's width. */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}
