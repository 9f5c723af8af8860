package com.lorradex.nh;

/**
 * What the host app has: how many plug-ins are loaded, and the file mode its stores open with.
 */
public final class AppInfo {
    private final int plugInCount;
    private final int storeConfig;

    public AppInfo(int plugInCount, int storeConfig) {
        this.plugInCount = plugInCount;
        this.storeConfig = storeConfig;
    }

    public int getPlugInCount() {
        return plugInCount;
    }

    public int getStoreConfig() {
        return storeConfig;
    }
}
