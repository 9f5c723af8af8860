// Stand-in for the TopOn/AnyThink ad SDK (not served here): a rewarded video for one placement.
// No ad ever fills: load() posts onRewardedVideoAdFailed to the main looper, so no reward is ever
// granted; show() has nothing to show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATRewardVideoListener target = listener;
        if (target != null) {
            AdError.postToMain(() -> target.onRewardedVideoAdFailed(AdError.noFill(placementId)));
        }
    }

    /** Nothing was loaded, so nothing is shown and no event follows. */
    public void show(Activity activity) {
    }
}
