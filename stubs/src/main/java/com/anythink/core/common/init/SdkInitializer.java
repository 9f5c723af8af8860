// Stand-in for the TopOn/AnyThink ad SDK (not served here): SDK start. It keeps the app context and
// id, listens for connectivity changes (SdkInitializer$3) and records the device's network state.
// The ad service is absent: ads never fill. No anonymous classes here: the first commit's
// top-level SdkInitializer$3, $8 and $16 take those class names.
package com.anythink.core.common.init;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.anythink.core.common.utils.DeviceUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkInitializer {
    private static final String TAG = "SdkInitializer";
    private static final SdkInitializer INSTANCE = new SdkInitializer();

    Context appContext;
    String appId;
    private String appKey;
    private boolean debugMode;
    private boolean networkConnected;
    private SdkInitializer$3 receiver;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId, String appKey) {
        this.appContext = context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
        if (receiver == null) {
            receiver = new SdkInitializer$3(this);
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        handleDeviceState(appContext);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    void runInBackground(Runnable task) {
        worker.execute(task);
    }

    void handleDeviceState(Context context) {
        networkConnected = DeviceUtils.isNetworkConnected(context);
        if (debugMode) {
            Log.i(TAG, "network connected: " + networkConnected);
        }
    }

    void reportInitError(String message, String detail) {
        Log.e(TAG, message + " " + detail);
    }
}
