// Stand-in for the Pangle short-drama SDK (DJX, not served here): extra facts that come with a
// service answer (whether more pages follow).
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public boolean hasMore;
}
