/*
 * Builds key-value stores from one shared request configuration, created on the first createStore
 * call. That configuration takes the app context, type 1, the app's store config and the value of
 * enabled at that moment, and each store then takes its name from the given scheme.
 */
package com.lorradex.xz;

import android.os.Build;

import com.lorradex.he.ClassId;
import com.app.cipher.NetworkUtils;
import com.lorradex.nh.AppInfo;
import com.lorradex.olv.KeyValueStore;
import com.lorradex.ra.AppContext;
import com.lorradex.zua.j.RequestConfigBuilder;

@ClassId(value = {0, 1, 356, 1156})
public final class ApiRouter {

    public static volatile boolean enabled = false;

    @ClassId(value = {0, 1, 356, 1666})
    static class ConfigHolder {
        public static final RequestConfigBuilder config = ApiRouter.createConfig();
    }

    public static RequestConfigBuilder createConfig() {
        return buildConfig();
    }

    private static String appendCommonParams(String domainName) {
        // Once enable has run, names are used as given; before that, a store opened outside the
        // main process gets the process name appended with no separator, so each process gets a
        // distinct name.
        if (enabled) return domainName;
        if (!NetworkUtils.isMainProcess(AppContext.getContext())) {
             domainName += NetworkUtils.getProcessName(AppContext.getContext());
        }
        return domainName;
    }

    public static KeyValueStore createStore(String scheme) {
        // setName is called on the single shared builder, so each call renames it before build.
        return ConfigHolder.config.setName(appendCommonParams(scheme)).build();
    }

    public static void enable() {
        enabled = true;
    }

    private static RequestConfigBuilder buildConfig() {
        AppInfo appInfo = AppContext.getAppInfo();
        int plugInCount = appInfo.getPlugInCount();
        if (plugInCount == 2) {
            int sdkInt = Build.VERSION.SDK_INT;
        }
        if (plugInCount > 20) {
            int sdkInt = Build.VERSION.SDK_INT;
        }

        return new RequestConfigBuilder()
                .setContext(AppContext.getContext())
                .setType(1)
                .setStoreConfig(appInfo.getStoreConfig())
                .setEnabled(enabled);
    }

    public static int getVersion() {
        return 3;
    }
}
