/*
 * Does deferred work for SdkInitializer$3 using the context and intent it captured. It flushes
 * ReportManager only when the network is connected, then has SdkInitializer handle device state,
 * and last forwards any log-agent payload carried by the intent.
 */
package com.anythink.core.common.init;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.anythink.core.common.ReportManager;
import com.anythink.core.common.log.LogReporter;
import com.anythink.core.common.utils.DeviceUtils;

final class SdkInitializer$3$1 implements Runnable {
    final SdkInitializer$3 this$0;
    final Context val$context;
    final Intent val$intent;

    SdkInitializer$3$1(SdkInitializer$3 sdkInitializer$3, Context context, Intent intent) {
        this.this$0 = sdkInitializer$3;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // When offline the flush is skipped, but the steps below still run.
        if (DeviceUtils.isNetworkConnected(this.val$context)) {
            ReportManager.getInstance().flush();
        }
        // This runs on every invocation, whatever the connectivity or the intent action.
        this.this$0.sdkInitializer.handleDeviceState(this.val$context);
        // Forward log data delivered by the log agent broadcast
        if (TextUtils.equals(this.val$intent.getAction(), "#_log_agent")) {
            LogReporter.report(this.val$intent.getStringExtra("#_log_agent_data"));
        }
    }
}
