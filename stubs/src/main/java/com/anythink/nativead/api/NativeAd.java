// Stand-in for the TopOn/AnyThink ad SDK (not served here): a filled native ad. No ad ever fills
// here, so ATNative never returns one; the type is what the app's code declares and calls.
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    private ATNativeEventListener eventListener;

    NativeAd() {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    /** Puts the ad's own render view (or none) into the container. */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        view.removeAllViews();
        if (selfRenderView != null) {
            view.addView(selfRenderView);
        }
    }

    public void prepare(ATNativeView view, ATNativePrepareExInfo info) {
    }

    public void destroy() {
        eventListener = null;
    }
}
