// Stand-in for the TopOn/AnyThink ad SDK (not served here): the error an ad listener receives.
// This stand-in is an ad service that never fills, so every load ends with an AdError from noFill().
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    /** The SDK's "no ad filled" code. */
    public static final String NO_FILL_CODE = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The error every request gets: no ad source answered for the placement. */
    public static AdError noFill(String placementId) {
        return new AdError(NO_FILL_CODE, "no fill, placement " + placementId);
    }

    /** Listener callbacks run on the main looper, as the SDK delivers them. */
    public static void postToMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @Override
    public String toString() {
        return "code[" + code + "], desc[" + desc + "]";
    }
}
