// Stand-in for the TopOn/AnyThink ad SDK (not served here): a splash ad for one placement.
// No ad ever fills: loadAd() posts onNoAdError to the main looper, and show() has nothing to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            AdError.postToMain(() -> listener.onNoAdError(AdError.noFill(placementId)));
        }
    }

    /** Nothing was loaded, so nothing is shown and no event follows. */
    public void show(Activity activity, ViewGroup container) {
    }
}
