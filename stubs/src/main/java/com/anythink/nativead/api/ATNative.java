// Stand-in for the TopOn/AnyThink ad SDK (not served here): native ad requests for one placement.
// No ad ever fills: makeAdRequest() posts onNativeAdLoadFail to the main looper and getNativeAd()
// has no ad to give (null).
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void makeAdRequest() {
        if (listener != null) {
            AdError.postToMain(() -> listener.onNativeAdLoadFail(AdError.noFill(placementId)));
        }
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
