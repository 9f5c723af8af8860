/*
 * Turns request lifecycle calls into RequestListener callbacks. Each on* method overwrites
 * currentState and then posts a task to the main handler, and that task calls the matching
 * callback on every registered RequestListener. Nothing enforces the order of the states.
 */
package com.app.dispatch;

import com.lorradex.he.ClassId;
import com.app.cipher.LooperProvider;
import com.app.data.RequestData2;
import com.app.lifecycle.BaseController;
import com.app.lifecycle.Event;
import com.app.lifecycle.Listener;
import com.app.listener.RequestListener;
import com.app.state.RequestState;

import java.util.List;

/**
 * <p>
 * 类注释: 请求生命周期调度控制器
 */
@ClassId({0, 1, 307, 23})
public class RequestDispatcher extends BaseController<RequestState, RequestData2> {

    public RequestDispatcher(String app_key) {
        // data and the other fields used here are inherited from BaseController.
        this.data = new RequestData2(app_key);
    }

    public void onStart() {
        this.currentState = RequestState.START;
        dispatch(currentState);
    }

    public void onRequest() {
        this.currentState = RequestState.REQ;
        dispatch(currentState);
    }

    public void onReceive() {
        this.currentState = RequestState.RECEIVE;
        dispatch(currentState);
    }

    public void onLoaded() {
        this.currentState = RequestState.LOADED;
        dispatch(currentState);
    }

    private void dispatch(final RequestState state) {
        // The timestamp is taken when the state changes, before posting, not when the listeners
        // run.
        final Event event = new Event(System.currentTimeMillis());
        LooperProvider.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                // listeners is read on the main thread when the task runs, so listeners added
                // after dispatch but before the task runs are still notified.
                for (Listener i : (List<Listener>) listeners) {
                    // Entries that are not RequestListeners are skipped silently.
                    if (i instanceof RequestListener) {
                        switch (state) {
                            case START:
                                ((RequestListener) i).onStart(getContext(), event);
                                break;
                            case REQ:
                                ((RequestListener) i).onRequest(getContext(), event);
                                break;
                            case RECEIVE:
                                ((RequestListener) i).onReceive(getContext(), event);
                                break;
                            case LOADED:
                                ((RequestListener) i).onLoaded(getContext(), event);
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
