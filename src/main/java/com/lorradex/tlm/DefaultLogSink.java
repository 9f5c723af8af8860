package com.lorradex.tlm;

import android.util.Log;

/**
 * Writes Logger2's messages to the system log as errors.
 */
public class DefaultLogSink implements Logger2.LogSink {
    @Override
    public void write(String tag, String message) {
        Log.e(tag, message);
    }
}
