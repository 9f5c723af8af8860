// Stand-in for the TopOn/AnyThink ad SDK (not served here): the bridge that is started once a
// mediation network reports its init succeeded. It remembers that it has been started.
package com.anythink.core.bridge.mediation;

import android.content.Context;

public final class MediationBridge {
    private static final MediationBridge INSTANCE = new MediationBridge();
    private Context context;

    private MediationBridge() {
    }

    public static MediationBridge getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
