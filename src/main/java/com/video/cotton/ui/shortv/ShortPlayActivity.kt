/*
 * Shows a drama player widget from the DJX SDK inside this activity and handles its episode-unlock
 * flow. initView sets up an unlock config whose listener confirms an ad-based unlock for each
 * request. When the SDK asks for a custom ad, the listener shows a blocking bubble dialog, loads a
 * rewarded video through AdManager and passes the ad's events back to the SDK callback. The
 * widget's fragment then replaces the content container, and onDestroy releases the ad manager.
 */
package com.video.cotton.ui.shortv

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.core.engine.base.EngineActivity
import com.drake.serialize.intent.bundle
import com.drake.tooltip.dialog.BubbleDialog
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.databinding.ActivityPlayerShortBinding
import com.video.cotton.model.AppConfig

class ShortPlayActivity : EngineActivity<ActivityPlayerShortBinding>(R.layout.activity_player_short) {

    // Intent extras are looked up by the property names "id" and "index"
    private val id: Long by bundle(defValue = 0L)
    /**
     * Both values default to 0 when the intent lacks the extra, and go unchanged into the widget
     * params.
     */
    private val index: Int by bundle(defValue = 0)

    /**
     * Created on the first custom-ad request and reused for later unlocks until onDestroy releases
     * it.
     */
    private var unlockAd: AdManager? = null
    private var dramaWidget: IDJXWidget? = null
    /**
     * Lazy, so the dialog is only built once an unlock ad is first requested.
     */
    private val unlockDialog: BubbleDialog by lazy {
        BubbleDialog(getAppCompatActivity(), "解锁中...")
    }

    override fun initView() {
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            AppConfig.djMianFei2,
            object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    extra: Map<String, Any>?
                ) {
                    // Every unlock request is confirmed the same way: an ad unlock keyed on the
                    // drama's own id.
                    callback.onConfirm(
                        DJXDramaUnlockInfo(
                            drama.id,
                            AppConfig.djJieSuo2,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false, null, false,DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                        )
                    )
                }

                // Unlocks episodes through a rewarded video: show, reward verify, error, closed
                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    if (unlockAd==null){
                        unlockAd= AdManager(getActivityReference())
                    }
                    // The dialog cannot be cancelled by back or outside touch, so it stays up
                    // until one of the ad handlers dismisses it.
                    unlockDialog.apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                    unlockAd?.loadRewardVideoWithCallbacks(
                        AppConfig.reward2,
                        {
                            // The isShowing checks keep repeated dismissals harmless, since the
                            // show, error and close handlers may each run for one ad.
                            if (unlockDialog.isShowing){
                                unlockDialog.dismiss()
                            }
                            callback.onShow("")
                        },
                        {
                            // Passes the ad's own reward result straight to the SDK.
                            callback.onRewardVerify(DJXRewardAdResult(it))
                        },
                        {
                            if (unlockDialog.isShowing){
                                unlockDialog.dismiss()
                            }
                            callback.onError()
                        },
                        {
                            if (unlockDialog.isShowing){
                                unlockDialog.dismiss()
                            }
                            callback.onRewardVerify(DJXRewardAdResult(false))
                        }
                    )
                }


                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    extra: Map<String, Any>?
                ) {

                }

            })

        val dramaDetailParams= DJXWidgetDramaDetailParams.obtain(
            id,
            index,
            detailConfig
        )

        // If createDramaDetail returns null, no fragment is added and dramaWidget stays null.
        dramaWidget = DJXSdk.factory().createDramaDetail(dramaDetailParams)?.also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fr_v_content, it.fragment).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unlockAd?.release()
        // Nulling the field means a later showCustomAd would build a fresh manager instead of
        // reusing the released one.
        unlockAd=null
    }

}
