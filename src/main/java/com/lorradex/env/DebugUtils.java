package com.lorradex.env;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs as a debuggable build.
 */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
