/*
 * Chainable setters collect context, store type, file mode, multi-process flag and file name, and
 * build then opens the named SharedPreferences file and wraps it in a KeyValueStore. Only type 1
 * is accepted. Context and name must be set before build, because build uses the context directly
 * to open the file.
 */
package com.lorradex.zua.j;

import android.content.Context;

import com.lorradex.olv.KeyValueStore;

/**
 * Builds a KeyValueStore. Type 1 is a SharedPreferences file opened with the store config as its
 * file mode; enabled opens it for several processes.
 */
public class RequestConfigBuilder {
    public static final int TYPE_PREFERENCES = 1;

    private Context context;
    private int type = TYPE_PREFERENCES;
    private int storeConfig = Context.MODE_PRIVATE;
    private boolean enabled;
    private String name;

    public RequestConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestConfigBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public RequestConfigBuilder setStoreConfig(int storeConfig) {
        this.storeConfig = storeConfig;
        return this;
    }

    public RequestConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public RequestConfigBuilder setName(String name) {
        this.name = name;
        return this;
    }

    @SuppressWarnings("deprecation")
    public KeyValueStore build() {
        // Any type other than TYPE_PREFERENCES fails here, before the context is touched.
        if (type != TYPE_PREFERENCES) {
            throw new IllegalStateException("unknown store type " + type);
        }
        // With enabled, MODE_MULTI_PROCESS is ORed into the configured mode; for example
        // MODE_PRIVATE (0) becomes 4.
        int mode = enabled ? storeConfig | Context.MODE_MULTI_PROCESS : storeConfig;
        return new KeyValueStore(context.getSharedPreferences(name, mode));
    }
}
