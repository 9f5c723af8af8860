// Stand-in for the Tencent HTTPDNS SDK (not served here). There is no HTTPDNS service on this host,
// so every lookup gets the SDK's "no answer" value "0;0" (no IPv4 and no IPv6 address) and the
// caller falls back to the system resolver.
package com.tencent.msdk.dns;

public final class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    private MSDKDnsResolver() {
    }

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public String getAddrByName(String domain) {
        return "0;0";
    }
}
