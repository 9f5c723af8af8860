/*
 * Only groups the NetworkType enum; the private constructor blocks instances.
 */
package com.app.model;

public final class NetworkStatus {
    private NetworkStatus() {
    }

    public enum NetworkType {
        NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE
    }
}
