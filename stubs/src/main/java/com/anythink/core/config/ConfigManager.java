// Stand-in for the TopOn/AnyThink ad SDK (not served here): per-app config. The SDK's config
// service is absent, so an app's compliance switches are those last stored for it in
// SharedPreferences, off (0) when none were.
package com.anythink.core.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigManager {
    private static ConfigManager instance;
    private final SharedPreferences prefs;

    private ConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("anythink_config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public ComplianceConfig getComplianceConfig(String appId) {
        return new ComplianceConfig(prefs.getInt(appId + "_ccpa_switch", 0), prefs.getInt(appId + "_coppa_switch", 0));
    }
}
