/*
 * Finds the name of the current process and compares it with the package name to tell whether code
 * runs in the app's main process.
 */
package com.app.cipher;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Which process the code runs in.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String getProcessName(Context context) {
        // From API 28 the platform gives the name directly. Older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the service or its list is missing or no entry matches; isMainProcess then
        // reports true.
        return context.getPackageName();
    }

    /**
     * The main process carries the package name as its process name.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }
}
