// Stand-in for the TopOn/AnyThink ad SDK (not served here): the config that names the network to
// pre-initialize and the request parameters that go with it.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATInitConfig {
    private final ATInitMediation initMediation;
    private final Map<String, Object> requestParamMap = new HashMap<>();

    public ATInitConfig(ATInitMediation initMediation) {
        this.initMediation = initMediation;
    }

    public ATInitMediation getInitMediation() {
        return initMediation;
    }

    /** The live map: entries put into it go with the init request. */
    public Map<String, Object> getRequestParamMap() {
        return requestParamMap;
    }
}
