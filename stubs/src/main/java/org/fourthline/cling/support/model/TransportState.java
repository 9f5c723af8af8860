/*
 * Stand-in for Cling's TransportState (Cling is not served here): the AVTransport states.
 */
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT, CUSTOM;

    public static TransportState valueOrCustomOf(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return CUSTOM;
        }
    }
}
