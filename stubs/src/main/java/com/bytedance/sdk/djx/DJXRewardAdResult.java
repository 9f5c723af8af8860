// Stand-in for the Pangle short-drama SDK (DJX, not served here): whether an unlock ad's reward was
// verified.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }
}
