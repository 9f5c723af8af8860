package com.quaterex

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType

/**
 * Unlock listener of the short-drama feed: each unlock request is confirmed with the ad method for
 * unlockCount episodes. A custom ad goes to customAd; without one the attempt reports an error, so
 * nothing is unlocked.
 */
class DramaUnlockListener(
    private val unlockCount: Int,
    private val customAd: ((DJXDrama, IDJXDramaUnlockListener.CustomAdCallback) -> Unit)?
) : IDJXDramaUnlockListener {

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        extra: Map<String, Any>?
    ) {
        callback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id, unlockCount, DJXDramaUnlockMethod.METHOD_AD,
                false, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT
            )
        )
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        customAd?.invoke(drama, callback) ?: callback.onError()
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
        extra: Map<String, Any>?
    ) {
    }
}
