// Stand-in for the Pangle short-drama SDK (DJX, not served here): who shows the unlock ad, the SDK
// (common) or the app (specific).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
