package com.lorradex.ra;

import android.app.ActivityThread;
import android.content.Context;

import com.lorradex.nh.AppInfo;

/**
 * The process's application context and the app's settings for the stores.
 */
public final class AppContext {
    private static final AppInfo appInfo = new AppInfo(0, Context.MODE_PRIVATE);

    private AppContext() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }
}
