// Stand-in for the TopOn/AnyThink ad SDK (not served here): a banner view for one placement.
// No ad ever fills: loadAd() posts onBannerFailed to the main looper and the view stays empty.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final ATBannerListener target = listener;
        final String id = placementId;
        if (target != null) {
            AdError.postToMain(() -> target.onBannerFailed(AdError.noFill(id)));
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
