/*
 * Pre-initializes the mediation network named in an ATInitConfig. It takes parameters from stored
 * network init data for that network, or from the config's request map when nothing is stored. It
 * then applies consent, adds CCPA and COPPA flags from the app's compliance config, logs in debug
 * mode and calls initSDK. Everything sits in a catch-all, so failures are printed, never thrown.
 */
package com.anythink.core.common.init;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATInitConfig;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.common.utils.DeviceUtils;
import com.anythink.core.common.utils.RegionUtils;
import com.anythink.core.common.utils.SettingsStore;
import com.anythink.core.config.ComplianceConfig;
import com.anythink.core.config.ConfigManager;

import java.util.Map;

import org.json.JSONObject;

final class SdkInitializer$8 implements Runnable {
    final SdkInitializer sdkInitializer;
    final ATInitConfig val$config;
    final Context val$context;

    SdkInitializer$8(SdkInitializer sdkInitializer, ATInitConfig aTInitConfig, Context context) {
        this.sdkInitializer = sdkInitializer;
        this.val$config = aTInitConfig;
        this.val$context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ATInitMediation initMediation = this.val$config.getInitMediation();
            // With no mediation configured the runnable does nothing.
            if (initMediation != null) {
                String networkName = initMediation.getNetworkName();
                // An empty default means "nothing stored", which selects the config map below.
                String string = SettingsStore.getString(this.sdkInitializer.appContext, KeyConstants.TrackKeys.networkInitData, networkName, "");
                Map map;
                if (!TextUtils.isEmpty(string)) {
                    map = DeviceUtils.parseMap(string);
                } else {
                    map = this.val$config.getRequestParamMap();
                    // The "#_local" flag marks parameters that came from the local config rather
                    // than from stored data.
                    map.put("#_local", true);
                }
                // Each value keeps false if reading it fails
                boolean gdprConsent = false;
                boolean inEu = false;
                try {
                    gdprConsent = ConsentStore.getInstance(this.val$context).getGdprConsent();
                    inEu = ConsentStore.getInstance(this.val$context).isInEu();
                    // Consent is applied only if both reads succeed. If the first read throws,
                    // both values stay false and setUserDataConsent is never called.
                    initMediation.setUserDataConsent(this.val$context, gdprConsent, inEu);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                ComplianceConfig complianceConfig = ConfigManager.getInstance(this.val$context).getComplianceConfig(this.sdkInitializer.appId);
                // The flag is true only when the CCPA switch equals 3.
                map.put("app_ccpa_switch", complianceConfig.getCcpaSwitch() == 3);
                boolean isRestrictedRegion = RegionUtils.isRestrictedRegion();
                // Both conditions must hold: for example, a COPPA switch of 2 outside a restricted
                // region yields false.
                map.put("app_coppa_switch", complianceConfig.getCoppaSwitch() == 2 && isRestrictedRegion);
                if (SdkInitializer.getInstance().isDebugMode()) {
                    Log.i("#", "pre init network: [" + networkName + "], params: " + new JSONObject(map).toString() + ", gdpr: " + gdprConsent + ", in eu: " + inEu);
                }
                // No callback is passed here, so the outcome of this pre-init is not reported
                // back.
                initMediation.initSDK(this.sdkInitializer.appContext, map, null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
