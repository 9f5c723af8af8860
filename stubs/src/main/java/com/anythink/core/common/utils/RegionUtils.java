// Stand-in for the TopOn/AnyThink ad SDK (not served here): whether the device is in a region with
// child-privacy (COPPA) rules, judged from the default locale's country (the United States).
package com.anythink.core.common.utils;

import java.util.Locale;

public final class RegionUtils {
    private RegionUtils() {
    }

    public static boolean isRestrictedRegion() {
        return "US".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
