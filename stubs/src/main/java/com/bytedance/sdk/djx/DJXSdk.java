// Stand-in for the Pangle short-drama SDK (DJX, not served here). The SDK is never started on this
// host: isStartSuccess() is false, the factory builds no widget (null) and the service answers
// with empty lists (on the main looper), so the app takes its own fallback paths.
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.Collections;
import java.util.List;

public final class DJXSdk {
    private static final NotStarted NOT_STARTED = new NotStarted();

    private DJXSdk() {
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDJXWidgetFactory factory() {
        return NOT_STARTED;
    }

    public static IDJXService service() {
        return NOT_STARTED;
    }

    /** What a not-started SDK gives: no widgets and no dramas. */
    private static final class NotStarted implements IDJXWidgetFactory, IDJXService {
        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return null;
        }

        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return null;
        }

        @Override
        public void getFavorList(int page, int count, IDJXCallback callback) {
            answerEmpty(callback);
        }

        @Override
        public void requestDrama(List<Long> ids, IDJXCallback callback) {
            answerEmpty(callback);
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback callback) {
            answerEmpty(callback);
        }

        @Override
        public void getDramaHistory(int page, int count, IDJXCallback callback) {
            answerEmpty(callback);
        }

        private void answerEmpty(IDJXCallback callback) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(Collections.emptyList(), new DJXOthers()));
            }
        }
    }
}
