/*
 * Turns view lifecycle calls into ViewListener callbacks on the main thread. Each on* method sets
 * currentState and posts a task that calls the matching method on every registered ViewListener,
 * passing the context and an event stamped at call time. The state is captured per call, so rapid
 * calls deliver each state in order even if currentState has already moved on when a task runs.
 * Callers may invoke the methods in any order.
 */
package com.app.dispatch;

import com.lorradex.he.ClassId;
import com.app.cipher.LooperProvider;
import com.app.data.ViewData;
import com.app.lifecycle.BaseController;
import com.app.lifecycle.Event;
import com.app.lifecycle.Listener;
import com.app.listener.ViewListener;
import com.app.state.ViewState;

import java.util.List;

/**
 * <p>
 * 类注释: 视图生命周期调度控制器
 */
@ClassId({0, 1, 307, 26})
public class ViewDispatcher extends BaseController<ViewState, ViewData> {

    public ViewDispatcher(String tag) {
        // The tag is kept in a ViewData instance held in the inherited data field.
        this.data = new ViewData(tag);
    }

    public void onCreate() {
        this.currentState = ViewState.CREATE;
        dispatch(currentState);
    }

    public void onStart() {
        this.currentState = ViewState.START;
        dispatch(currentState);
    }

    public void onShow() {
        this.currentState = ViewState.SHOW;
        dispatch(currentState);
    }

    public void onVisible() {
        this.currentState = ViewState.VISIBLE;
        dispatch(currentState);
    }

    public void onInvisible() {
        this.currentState = ViewState.INVISIBLE;
        dispatch(currentState);
    }

    public void onClick() {
        this.currentState = ViewState.CLICK;
        dispatch(currentState);
    }

    public void onEnd() {
        this.currentState = ViewState.END;
        dispatch(currentState);
    }

    private void dispatch(final ViewState state) {
        // The event time is fixed here, at dispatch, so a queued callback still reports when the
        // state changed.
        final Event event = new Event(System.currentTimeMillis());
        LooperProvider.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listener list is read when the posted task runs, not when dispatch is
                // called.
                for (Listener i : (List<Listener>) listeners) {
                    // Listeners of other types registered on the controller are ignored.
                    if (i instanceof ViewListener) {
                        // Each case maps one state to the same-named callback; the order of the
                        // cases has no effect.
                        switch (state) {
                            case START:
                                ((ViewListener) i).onStart(getContext(), event);
                                break;
                            case SHOW:
                                ((ViewListener) i).onShow(getContext(), event);
                                break;
                            case VISIBLE:
                                ((ViewListener) i).onVisible(getContext(), event);
                                break;
                            case INVISIBLE:
                                ((ViewListener) i).onInvisible(getContext(), event);
                                break;
                            case CLICK:
                                ((ViewListener) i).onClick(getContext(), event);
                                break;
                            case END:
                                ((ViewListener) i).onEnd(getContext(), event);
                                break;
                            case CREATE:
                                ((ViewListener) i).onCreate(getContext(), event);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }
}
