/*
 * Callbacks a request controller's listeners receive, one per request step, each given the context
 * and the timed Event.
 */
package com.app.listener;

import android.content.Context;

import com.app.lifecycle.Event;
import com.app.lifecycle.Listener;

public interface RequestListener extends Listener {
    void onStart(Context context, Event event);

    void onRequest(Context context, Event event);

    void onReceive(Context context, Event event);

    void onLoaded(Context context, Event event);
}
