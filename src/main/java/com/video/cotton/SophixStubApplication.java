/*
 * Starts the Sophix hot-fix framework from the application's earliest callback, then asks it for
 * new patches. attachBaseContext sets up SophixManager with this context and the installed version
 * name, then initializes it. onCreate, which Android runs later, calls queryAndLoadNewPatch, so
 * initialization always comes before the query. Patch results surface only as log lines from the
 * status callback.
 */
package com.video.cotton;

import android.content.Context;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

/**
 * Sophix 存根：首行 attachBaseContext 初始化热修；冷启动/进程重建时拉取并加载补丁。
 */
public class SophixStubApplication extends SophixApplication {

    private static final String TAG = "SophixStubApplication";

    /**
     * 热修入口，在框架最早时机调用。传入真正的 Application 类。
     */
    @SophixEntry(App.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext so the context is attached before initSophix
        // uses getPackageManager and getPackageName.
        initSophix();
    }

    private void initSophix() {
        String appVersion;
        try {
            appVersion = getPackageManager()
                    .getPackageInfo(getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
            Log.e(TAG, "get app version failed", e);
            // If the package lookup throws, the manager still initializes and reports version
            // 0.0.0.
            appVersion = "0.0.0";
        }
        final String finalVersion = appVersion;
        SophixManager.getInstance()
                .setContext(this)
                .setAppVersion(finalVersion)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 1：补丁加载成功；12：补丁已预加载，重启后生效
                    if (code == 1) {
                        Log.i(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                    } else {
                        Log.w(TAG, "sophix load patch failed: code=" + code + ", info=" + info);
                    }
                })
                .initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
