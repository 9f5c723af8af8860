package com.app.lifecycle;

/**
 * One state change, stamped with the time it happened (milliseconds).
 */
public class Event {
    public final long time;

    public Event(long time) {
        this.time = time;
    }
}
