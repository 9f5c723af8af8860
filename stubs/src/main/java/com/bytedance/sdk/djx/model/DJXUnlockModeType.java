// Stand-in for the Pangle short-drama SDK (DJX, not served here): the unlock flow's kind.
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT
}
