// Stand-in for the TopOn/AnyThink ad SDK (not served here): result of a mediation network's init.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
