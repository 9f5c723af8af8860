// Stand-in for the TopOn/AnyThink ad SDK (not served here): the user's GDPR consent as stored on the
// device. Nothing here asks for consent, so until one is stored both answers are false.
package com.anythink.core.common.init;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    private static ConsentStore instance;
    private final SharedPreferences prefs;

    private ConsentStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(BaseKeys.prefix + "_consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentStore(context);
        }
        return instance;
    }

    public boolean getGdprConsent() {
        return prefs.getBoolean("gdpr_consent", false);
    }

    public boolean isInEu() {
        return prefs.getBoolean("in_eu", false);
    }
}
