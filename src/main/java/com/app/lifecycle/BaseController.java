package com.app.lifecycle;

import android.content.Context;

import com.lorradex.ra.AppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a lifecycle's data, its current state and the listeners told of each state.
 */
public abstract class BaseController<S, D> {
    public D data;
    public S currentState;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public Context getContext() {
        return AppContext.getContext();
    }
}
