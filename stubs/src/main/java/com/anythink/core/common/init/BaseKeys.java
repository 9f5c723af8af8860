// Stand-in for the TopOn/AnyThink ad SDK (not served here): the prefix of the SDK's own storage keys.
package com.anythink.core.common.init;

public final class BaseKeys {
    public static final String prefix = "anythink";

    private BaseKeys() {
    }
}
