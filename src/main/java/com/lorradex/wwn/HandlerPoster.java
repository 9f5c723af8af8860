/*
 * Runs runnables on the looper supplied by LooperProvider through one lazily created shared
 * poster. post wraps the runnable in a message that handleMessage unwraps and runs. postDelayed
 * hands the runnable to the handler directly, so delayed runnables never pass through
 * handleMessage.
 */
package com.lorradex.wwn;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorradex.he.ClassId;
import com.app.cipher.LooperProvider;

@ClassId(value = {0, 1, 22, 3})
public class HandlerPoster implements Handler.Callback {

    public Handler handler;

    @ClassId(value = {0, 1, 22, 67})
    private static class PosterHolder {
        public final static HandlerPoster instance = new HandlerPoster();
    }

    public static HandlerPoster getInstance() {
        return PosterHolder.instance;
    }

    private HandlerPoster() {
        Looper loop = LooperProvider.getInstance().getLooper();
        handler = new Handler(loop, this);
    }

    public void post(Runnable runnable) {
        Message msg = Message.obtain();
        msg.obj = runnable;
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Runnable run = (Runnable) msg.obj;
        run.run();
        // Returning false lets the Handler's own handleMessage run as well after the runnable.
        return false;
    }

    public void postDelayed(Runnable runnable, long ms) {
        handler.postDelayed(runnable, ms);
    }
}
