// Stand-in for the TopOn/AnyThink ad SDK (not served here): the SDK's report queue. There is no
// report service here, so flush() writes the pending reports to the log and drops them.
package com.anythink.core.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private final List<String> pending = new ArrayList<>();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String report) {
        pending.add(report);
    }

    public synchronized void flush() {
        for (String report : pending) {
            Log.d("ReportManager", report);
        }
        pending.clear();
    }
}
