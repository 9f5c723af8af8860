// Stand-in for the TopOn/AnyThink ad SDK (not served here): takes log data to report and queues it
// in ReportManager until the next flush.
package com.anythink.core.common.log;

import android.text.TextUtils;

import com.anythink.core.common.ReportManager;

public final class LogReporter {
    private LogReporter() {
    }

    public static void report(String data) {
        if (!TextUtils.isEmpty(data)) {
            ReportManager.getInstance().add(data);
        }
    }
}
