// Stand-in for the TopOn/AnyThink ad SDK (not served here): the SDK's string codec. This stand-in
// decodes nothing: decode returns its input unchanged.
package com.anythink.core.common.utils;

public final class Codec {
    private Codec() {
    }

    public static String decode(String text) {
        return text;
    }
}
