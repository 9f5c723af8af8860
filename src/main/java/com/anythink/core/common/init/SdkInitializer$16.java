/*
 * Receives the result of a mediation init on behalf of SdkInitializer. Success initializes the
 * MediationBridge singleton with the captured context. Failure hands a fixed integration-check
 * message, plus the reason string unchanged, to the owning initializer's reportInitError.
 */
package com.anythink.core.common.init;

import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.core.bridge.mediation.MediationBridge;

final class SdkInitializer$16 implements MediationInitCallback {
    final SdkInitializer sdkInitializer;
    final Context val$context;

    SdkInitializer$16(SdkInitializer sdkInitializer, Context context) {
        this.sdkInitializer = sdkInitializer;
        this.val$context = context;
    }

    @Override // com.anythink.core.api.MediationInitCallback
    public final void onSuccess() {
        MediationBridge.getInstance().init(this.val$context);
    }

    @Override // com.anythink.core.api.MediationInitCallback
    public final void onFail(String str) {
        this.sdkInitializer.reportInitError("There is a problem with the integrated resources of # SDK, please check whether you have followed the steps of the integration document.", str);
    }
}
