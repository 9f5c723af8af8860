// Stand-in for the Aliyun Sophix hot-fix SDK (not served here): patch status codes and modes.
package com.taobao.sophix;

public final class PatchStatus {
    /** The patch service has no newer patch for this app version. */
    public static final int CODE_REQ_NOUPDATE = 6;
    /** Status from loading a patch at start-up. */
    public static final int MODE_LOAD = 0;
    /** Status from asking the patch service for a new patch. */
    public static final int MODE_QUERY = 1;

    private PatchStatus() {
    }
}
