package com.lorradex.wn;

import com.lorradex.olv.KeyValueStore;
import com.lorradex.ra.AppContext;
import com.lorradex.zua.j.RequestConfigBuilder;

/**
 * Opens a store by name, shared by all processes of the app.
 */
public final class KeyValueStoreFactory {
    private KeyValueStoreFactory() {
    }

    public static KeyValueStore create(String name) {
        return new RequestConfigBuilder()
                .setContext(AppContext.getContext())
                .setStoreConfig(AppContext.getAppInfo().getStoreConfig())
                .setEnabled(true)
                .setName(name)
                .build();
    }
}
