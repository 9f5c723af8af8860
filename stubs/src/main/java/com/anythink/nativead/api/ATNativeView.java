// Stand-in for the TopOn/AnyThink ad SDK (not served here): the container a native ad renders into.
package com.anythink.nativead.api;

import android.content.Context;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }
}
