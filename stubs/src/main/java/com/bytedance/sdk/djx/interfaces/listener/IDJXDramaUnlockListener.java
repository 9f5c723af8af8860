// Stand-in for the Pangle short-drama SDK (DJX, not served here): the app's part in unlocking
// episodes. The SDK never starts here, so it never calls these.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> extra);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> extra);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);

        void onError();
    }

    /** Why an unlock flow ended without unlocking (the SDK never runs one here). */
    enum UnlockErrorStatus {
    }
}
