// Stand-in for the TopOn/AnyThink ad SDK (not served here): an app's privacy-law switches (CCPA,
// COPPA) as the SDK's config service would send them; 0 means the switch is off.
package com.anythink.core.config;

public class ComplianceConfig {
    private final int ccpaSwitch;
    private final int coppaSwitch;

    public ComplianceConfig(int ccpaSwitch, int coppaSwitch) {
        this.ccpaSwitch = ccpaSwitch;
        this.coppaSwitch = coppaSwitch;
    }

    public int getCcpaSwitch() {
        return ccpaSwitch;
    }

    public int getCoppaSwitch() {
        return coppaSwitch;
    }
}
