// Stand-in for the TopOn/AnyThink ad SDK (not served here): the receiver SdkInitializer registers for
// connectivity changes and log-agent broadcasts; each one is handled off the main thread by
// SdkInitializer$3$1 (a first-commit file).
package com.anythink.core.common.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SdkInitializer$3 extends BroadcastReceiver {
    final SdkInitializer sdkInitializer;

    SdkInitializer$3(SdkInitializer sdkInitializer) {
        this.sdkInitializer = sdkInitializer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sdkInitializer.runInBackground(new SdkInitializer$3$1(this, context, intent));
    }
}
