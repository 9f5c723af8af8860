// Stand-in for the Pangle content SDK (DP, not served here): settings for the video feed widget.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public int adOffset;
    public int drawContentType;
    public boolean hideClose;
    public View.OnClickListener closeListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int drawContentType) {
        this.drawContentType = drawContentType;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }
}
