// Stand-in for the Pangle short-drama SDK (DJX, not served here): the drama data service (DJXSdk's
// not-started service answers with empty lists).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {
    void getFavorList(int page, int count, IDJXCallback callback);

    void requestDrama(List<Long> dramaIds, IDJXCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback callback);

    void getDramaHistory(int page, int count, IDJXCallback callback);

    interface IDJXCallback {
        /** data is a List of DJXDrama. */
        void onSuccess(Object data, DJXOthers others);

        void onError(DJXError error);
    }
}
