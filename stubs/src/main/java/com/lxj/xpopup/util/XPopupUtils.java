// Stand-in for the XPopup library (not served here): screen sizes and dp conversion.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Width of the app's window area in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's window area in pixels. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the whole screen in pixels, status and navigation bars included. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics real = new DisplayMetrics();
        android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return getAppHeight(context);
        wm.getDefaultDisplay().getRealMetrics(real);
        return Math.max(real.heightPixels, getAppHeight(context));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
