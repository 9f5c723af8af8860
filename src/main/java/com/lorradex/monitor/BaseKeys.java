package com.lorradex.monitor;

/**
 * Thrown by ErrorReporter in a debug build, so a reported error stops the app where it happened.
 */
public class BaseKeys extends RuntimeException {
    public BaseKeys(Throwable cause) {
        super(cause);
    }
}
