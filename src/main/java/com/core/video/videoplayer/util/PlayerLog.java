/*
 * Static helpers that write debug and error messages to Logcat under one tag. String.valueOf turns
 * a null message into the text null.
 */
package com.core.video.videoplayer.util;

import android.util.Log;

/**
 * The player module's log, under one tag.
 */
public final class PlayerLog {
    private static final String TAG = "PlayerLog";

    private PlayerLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        error(msg);
    }
}
