/*
 * Gives a lazily created handler on the main looper, and a singleton whose background
 * HandlerThread supplies one shared looper for work posted off the main thread.
 */
package com.app.cipher;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The main-thread handler, and one shared background looper for work posted off the main thread.
 */
public final class LooperProvider {
    private static volatile Handler mainHandler;
    private final HandlerThread thread;

    /**
     * The holder class is loaded, and the thread started, only on the first getInstance call.
     */
    private static class Holder {
        static final LooperProvider instance = new LooperProvider();
    }

    private LooperProvider() {
        thread = new HandlerThread("LooperProvider");
        thread.start();
    }

    public static LooperProvider getInstance() {
        return Holder.instance;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public static Handler mainHandler() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check stops two racing threads from both creating a handler.
        if (mainHandler == null) {
            synchronized (LooperProvider.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
