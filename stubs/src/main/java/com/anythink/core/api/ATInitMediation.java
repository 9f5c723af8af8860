// Stand-in for the TopOn/AnyThink ad SDK (not served here): the adapter that pre-initializes one
// mediation network. No network SDK is present here, so a subclass names its network and does its init.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATInitMediation {
    public abstract String getNetworkName();

    public abstract void initSDK(Context context, Map<String, Object> params, MediationInitCallback callback);

    /** Networks that take no consent flags ignore them. */
    public void setUserDataConsent(Context context, boolean gdprConsent, boolean inEu) {
    }
}
