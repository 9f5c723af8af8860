// Stand-in for the TopOn/AnyThink ad SDK (not served here): facts about a shown ad.
// No ad ever fills here, so the SDK stand-in never hands one out; the type is what listeners declare.
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;
    private final int networkFirmId;
    private final String networkPlacementId;

    public ATAdInfo(double ecpm, int networkFirmId, String networkPlacementId) {
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }
}
