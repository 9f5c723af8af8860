// Stand-in for the TopOn/AnyThink ad SDK (not served here): SDK start with the app's id and key.
// The ad service itself is absent: ads never fill (see AdError.noFill).
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.init.SdkInitializer;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        SdkInitializer.getInstance().init(context, appId, appKey);
    }
}
