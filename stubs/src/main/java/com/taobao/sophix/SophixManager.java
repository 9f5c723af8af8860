// Stand-in for the Aliyun Sophix hot-fix SDK (not served here). A patch service that has no patch:
// initialize() and queryAndLoadNewPatch() report PatchStatus.CODE_REQ_NOUPDATE (handle version 0)
// to the status listener, posted on the main looper.
package com.taobao.sophix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {
    private static final String TAG = "SophixManager";
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener statusListener;
    private boolean initialized;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.statusListener = listener;
        return this;
    }

    public void initialize() {
        if (context == null) {
            throw new IllegalStateException("setContext must be called before initialize");
        }
        initialized = true;
        report(PatchStatus.MODE_LOAD, "no patch loaded for version " + appVersion);
    }

    public void queryAndLoadNewPatch() {
        if (!initialized) {
            Log.w(TAG, "queryAndLoadNewPatch before initialize");
            return;
        }
        report(PatchStatus.MODE_QUERY, "no new patch for version " + appVersion);
    }

    private void report(int mode, String info) {
        if (enableFullLog || enableDebug) {
            Log.i(TAG, info);
        }
        final PatchLoadStatusListener listener = statusListener;
        if (listener != null) {
            // Each report, whatever the mode, carries CODE_REQ_NOUPDATE and handle version 0,
            // because nothing is fetched or loaded in this stub. The real SDK loads stored patches
            // in initialize and asks its patch server in queryAndLoadNewPatch, so it can also
            // report patch-loaded or download codes.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(mode, PatchStatus.CODE_REQ_NOUPDATE, info, 0));
        }
    }
}
