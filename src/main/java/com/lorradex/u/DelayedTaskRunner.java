/*
 * Runs self-rescheduling tasks on one background looper thread that every instance shares.
 * schedule wraps a task in a message for the handler. When that message arrives, handleMessage
 * asks the task for its next delay and posts it again if the delay is positive, so a task repeats
 * until getDelay returns zero or less. cancel clears the handler and drops queued messages, after
 * which schedule and any rescheduling do nothing.
 */
package com.lorradex.u;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lorradex.he.ClassId;
import com.lorradex.monitor.ErrorReporter;

@ClassId(value = {0, 1, 941, 13})
public final class DelayedTaskRunner implements Handler.Callback {
    // Volatile so that a cancel on one thread is seen by schedule on another; reading the static
    // looper here starts the shared thread when the first instance is created.
    public volatile Handler handler = new Handler(getLooper(), this);

    @ClassId(value = {0, 1, 941, 292})
    private static class LooperHolder {
        public static final Looper looper;

        static {
            HandlerThread thread = new HandlerThread("DownloadWatchDog");
            thread.start();
            looper = thread.getLooper();
        }

        public static Looper getLooper() {
            return looper;
        }
    }

    public static Looper getLooper() {
        return LooperHolder.getLooper();
    }

    public void schedule(DelayedTaskRunner.DelayedTask task, long delayMs) {
        Handler h = this.handler;
        if (h == null) {
        } else {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = task;
            h.sendMessageDelayed(msg, delayMs);
        }
    }

    public void cancel() {
        Handler h = this.handler;
        if (h == null) {
        } else {
            this.handler = null;
            h.removeCallbacksAndMessages((Object)null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            try {
                DelayedTaskRunner.DelayedTask rt = (DelayedTaskRunner.DelayedTask)msg.obj;
                long delay = rt.getDelay();
                if (delay > 0L) {
                    this.schedule(rt, delay);
                }
            } catch (Throwable e) {
                ErrorReporter.getInstance().reportWithFlag(false, e, null);
            }
        }

        return true;
    }

    public interface DelayedTask {
        long getDelay();
    }
}
