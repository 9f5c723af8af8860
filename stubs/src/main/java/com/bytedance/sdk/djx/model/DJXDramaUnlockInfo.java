// Stand-in for the Pangle short-drama SDK (DJX, not served here): the app's answer to an unlock
// request: which drama, how many episodes, by which method.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean showUnlockDialog;
    public final String unlockText;
    public final boolean cancelUnlock;
    public final DJXUnlockModeType modeType;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean showUnlockDialog,
                              String unlockText, boolean cancelUnlock, DJXUnlockModeType modeType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.showUnlockDialog = showUnlockDialog;
        this.unlockText = unlockText;
        this.cancelUnlock = cancelUnlock;
        this.modeType = modeType;
    }
}
