/*
 * Stand-in for Cling's TransportInfo (Cling is not served here).
 */
package org.fourthline.cling.support.model;

import java.util.Map;

public class TransportInfo {
    /**
     * Unlike Cling's, holds no transport status or speed.
     */
    private final TransportState currentTransportState;

    public TransportInfo(Map<String, String> output) {
        currentTransportState = TransportState.valueOrCustomOf(
                String.valueOf(output.get("CurrentTransportState")));
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }
}
