// Stand-in for the TopOn/AnyThink ad SDK (not served here): the SDK's key-value settings, kept in
// SharedPreferences files named by the caller.
package com.anythink.core.common.utils;

import android.content.Context;

public final class SettingsStore {
    private SettingsStore() {
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
