// Stand-in for the TopOn/AnyThink ad SDK (not served here): an interstitial ad for one placement.
// No ad ever fills: load() posts onInterstitialAdLoadFail to the main looper; show() has nothing to show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATInterstitialListener target = listener;
        if (target != null) {
            AdError.postToMain(() -> target.onInterstitialAdLoadFail(AdError.noFill(placementId)));
        }
    }

    /** Nothing was loaded, so nothing is shown and no event follows. */
    public void show(Activity activity) {
    }
}
