// Stand-in for the Pangle content (feed) SDK (DP, not served here). The SDK is never started on
// this host: isStartSuccess() is false and the factory builds no widget (null).
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final IDPWidgetFactory NOT_STARTED = params -> null;

    private DPSdk() {
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDPWidgetFactory factory() {
        return NOT_STARTED;
    }
}
