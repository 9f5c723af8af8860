package com.app.lifecycle;

/**
 * A listener that a BaseController notifies of its state changes.
 */
public interface Listener {
}
