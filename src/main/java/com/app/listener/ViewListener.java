/*
 * Callbacks for a view's lifecycle, from creation through showing, visibility changes and clicks
 * to its end, each given the context and the timed Event.
 */
package com.app.listener;

import android.content.Context;

import com.app.lifecycle.Event;
import com.app.lifecycle.Listener;

public interface ViewListener extends Listener {
    void onCreate(Context context, Event event);

    void onStart(Context context, Event event);

    void onShow(Context context, Event event);

    void onVisible(Context context, Event event);

    void onInvisible(Context context, Event event);

    void onClick(Context context, Event event);

    void onEnd(Context context, Event event);
}
