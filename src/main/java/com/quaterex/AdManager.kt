/*
 * Wraps the ad SDK's splash, interstitial, rewarded video, native and banner formats behind load
 * methods that build the SDK object from the Activity in activityRef, attach a listener and start
 * the request. All of them check AsConfig.isAdEnabled() except loadRewardVideoWithCallbacks, and
 * loadRewardVideoAd skips the check when force is set. Interstitial and rewarded ads are shown
 * straight from their load callback, the splash shows into the given container, and native and
 * banner views are added to the caller's container. Results go back through caller callbacks, and
 * each impression is logged through logAdEcpm.
 */
package com.quaterex

import android.app.Activity
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.drake.logcat.LogCat
import java.lang.ref.SoftReference

/**
 * activityRef is a SoftReference that is read again at each load, so every load method stops
 * without a callback once the Activity is gone.
 */
class AdManager(
    private val activityRef: SoftReference<Activity>
) {

    /**
     * Each field holds the latest SDK object for its format, and each load call overwrites the one
     * before.
     */
    private var splashAd: ATSplashAd? = null
    private var rewardVideoAd: ATRewardVideoAd? = null
    private var interstitialAd: ATInterstitial? = null
    private var nativeLoader: ATNative? = null
    private var nativeAd: com.anythink.nativead.api.NativeAd? = null
    private var bannerView: ATBannerView? = null

    /**
     * These two flags gate loadNativeAd: a request is skipped while one is in flight, or after a
     * native ad has been impressed.
     */
    private var nativeLoading: Boolean = false
    private var nativeImpressed: Boolean = false
    private var rewardEnabled: Boolean = false
    private var rewardGranted: Boolean = false

    /**
     * Holds the container from the latest native request, so the load callback adds the view where
     * the most recent call asked.
     */
    private var adContainer: ViewGroup? = null

    fun setNativeLoading(loading: Boolean) {
        nativeLoading = loading
    }

    /**
     * Passing false lets loadNativeAd request again after an impression.
     */
    fun setNativeImpressed(impressed: Boolean) {
        nativeImpressed = impressed
    }

    /**
     * The callback gets false when ads are disabled, on load failure or timeout, and on dismiss,
     * and it gets true when the splash shows. A shown splash therefore reports true and then
     * false.
     */
    fun loadSplashAd(unitId: String, container: ViewGroup?, callback: ((Boolean) -> Unit)?) {
        if (!AsConfig.isAdEnabled()) {
            callback?.invoke(false)
            return
        }
        val activity = activityRef.get() ?: return
        splashAd = ATSplashAd(activity, unitId, object : ATSplashAdListener {
            override fun onAdLoaded(loaded: Boolean) {
                // Showing starts as soon as loading succeeds; with a null container nothing is
                // shown and no callback follows from this path.
                showSplash(container)
            }

            override fun onNoAdError(adError: AdError?) {
                LogCat.d("开屏：广告加载失败${adError?.desc}")
                callback?.invoke(false)
            }

            override fun onAdLoadTimeout() {
                LogCat.d("开屏：广告加载失败，加载超时")
                callback?.invoke(false)
            }

            override fun onAdShow(adInfo: ATAdInfo?) {
                callback?.invoke(true)
                logAdEcpm(adInfo, "开屏")
            }

            override fun onAdClick(adInfo: ATAdInfo?) {}

            override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                callback?.invoke(false)
                // Removes the container itself from its parent, not just its children, so the
                // splash area leaves the layout.
                container?.let { (it.parent as? ViewGroup)?.removeView(it) }
            }
        })
        splashAd?.loadAd()
    }

    private fun showSplash(container: ViewGroup?) {
        // Resolves the Activity again at show time rather than reusing the one captured at load.
        container?.let { splashAd?.show(activityRef.get(), it) }
    }

    // callback arguments: (closed, failed, shown)
    fun loadInterstitialAd(unitId: String, callback: ((Boolean, Boolean, Boolean) -> Unit)? = null) {
        if (!AsConfig.isAdEnabled()) {
            // Disabled ads report as failed: (false, true, false).
            callback?.invoke(false, true, false)
            return
        }
        LogCat.d("请求插屏")
        val activity = activityRef.get() ?: return
        // The listener uses this local ad, so show() targets this instance even if a later call
        // replaces interstitialAd.
        val ad = ATInterstitial(activity, unitId)
        interstitialAd = ad
        interstitialAd?.apply {
            setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    // Shows immediately on load, so callers have no separate show step.
                    ad.show(activity)
                }

                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    LogCat.d("请求插屏：${adError?.code}--${adError?.desc}")
                    callback?.invoke(false, true, false)
                }

                override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                    LogCat.d("插屏广告点击事件已记录")
                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                    callback?.invoke(false, false, true)
                    logAdEcpm(adInfo, "插屏")
                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                    // For a shown ad the callback fires twice: (false, false, true) on show, then
                    // (true, false, false) on close.
                    callback?.invoke(true, false, false)
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {}
                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {}
                override fun onInterstitialAdVideoError(adError: AdError?) {}
            })
            load()
        }
    }

    /**
     * When ads are disabled and force is false, this returns without invoking callback, and force
     * = true bypasses the config check. The callback gets true on load or play failure, and on
     * close it gets the current rewardEnabled.
     */
    fun loadRewardVideoAd(unitId: String, enableReward: Boolean = true, force: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        if (!AsConfig.isAdEnabled() && !force) {
            return
        }
        // enableReward only matters if the ad closes before play start resets the flag. Example:
        // enableReward = true, play starts (flag false), no onReward, close gives callback(false).
        rewardEnabled = enableReward
        LogCat.d("请求激励")
        val activity = activityRef.get() ?: return
        val ad = ATRewardVideoAd(activity, unitId)
        rewardVideoAd = ad
        rewardVideoAd?.apply {
            setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    ad.show(activity)
                }

                override fun onRewardedVideoAdFailed(adError: AdError) {
                    LogCat.d("请求激励：${adError.code}--${adError.desc}")
                    callback?.invoke(true)
                }

                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                    // reset on start; only onReward marks the reward as earned
                    rewardEnabled = false
                    logAdEcpm(adInfo, "激励")
                }

                override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {}

                override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                    LogCat.d("激励视频播放失败：${adError?.code}--${adError?.desc}")
                    callback?.invoke(true)
                }

                override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {}

                override fun onReward(adInfo: ATAdInfo?) {
                    // Set after play start has reset the flag, so a close after this reports true.
                    rewardEnabled = true
                }

                override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                    callback?.invoke(rewardEnabled)
                }

            })
            load()
        }
    }

    /**
     * Reports each stage through its own callback, and every callback is only passed true. Closing
     * is not reported, because onRewardedVideoAdClosed is empty.
     */
    fun loadRewardVideoWithCallbacks(unitId: String,
                                     showCallBack: (Boolean) -> Unit,
                                     rewardCallBack: (Boolean) -> Unit,
                                     errorCallBack: (Boolean) -> Unit,
                                     showErrorCallBack: (Boolean) -> Unit) {
        LogCat.d("请求激励")
        // Reset for each request and set to true when onReward fires.
        rewardGranted = false
        val activity = activityRef.get() ?: return
        val ad = ATRewardVideoAd(activity, unitId)
        rewardVideoAd = ad
        rewardVideoAd?.apply {
            setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    // Like the other rewarded method, the ad is shown as soon as it loads.
                    ad.show(activity)
                }

                override fun onRewardedVideoAdFailed(adError: AdError) {
                    LogCat.d("请求激励：${adError.code}--${adError.desc}")
                    errorCallBack.invoke(true)
                }

                override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                    showCallBack.invoke(true)
                    logAdEcpm(adInfo, "激励")
                }

                override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                }

                override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                    LogCat.d("激励视频播放失败：${adError?.code}--${adError?.desc}")
                    showErrorCallBack.invoke(true)
                }

                override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                }

                override fun onReward(adInfo: ATAdInfo?) {
                    rewardGranted = true
                    rewardCallBack.invoke(true)
                }

                override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                }
            })
            load()
        }
    }

    /**
     * callback runs once the native ad is impressed. Nothing happens if the load fails.
     */
    fun loadNativeAd(unitId: String, container: ViewGroup, callback: (() -> Unit)? = null) {
        if (!AsConfig.isAdEnabled()) {
            return
        }
        if (nativeImpressed) return
        if (nativeLoading) return
        // Marks a request in flight so overlapping calls return at the check above; it is cleared
        // on impression or load failure.
        setNativeLoading(true)
        adContainer = container
        // Cleared up front so old content disappears while the new ad loads.
        adContainer?.removeAllViews()
        val activity = activityRef.get() ?: return
        val width = ScreenUtil.getScreenWidth(activity)
        nativeLoader = ATNative(activity, unitId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // The ad is read from nativeLoader, so if release() has nulled the loader the
                // callback ends here.
                val nativeAd = nativeLoader?.nativeAd ?: return
                this@AdManager.nativeAd = nativeAd
                val view = ATNativeView(activity)
                nativeAd.setNativeEventListener(object : ATNativeEventListener {
                    override fun onAdImpressed(atNativeAdView: ATNativeAdView, adInfo: ATAdInfo?) {
                        // The caller is notified before the flags change, so a callback that calls
                        // loadNativeAd again still hits the loading guard.
                        callback?.invoke()
                        setNativeImpressed(true)
                        setNativeLoading(false)
                        logAdEcpm(adInfo, "信息流")
                    }

                    override fun onAdClicked(atNativeAdView: ATNativeAdView, adInfo: ATAdInfo?) {
                        LogCat.d("信息流广告点击已记录")
                    }

                    override fun onAdVideoStart(atNativeAdView: ATNativeAdView) {}
                    override fun onAdVideoEnd(atNativeAdView: ATNativeAdView) {}
                    override fun onAdVideoProgress(atNativeAdView: ATNativeAdView, i: Int) {}
                })
                // The view is rendered and prepared before it is attached to the container.
                nativeAd.renderAdContainer(view, null)
                nativeAd.prepare(view,  ATNativePrepareExInfo())
                // Cleared again so the container holds only this ad view, whatever was added while
                // it loaded.
                adContainer?.removeAllViews()
                adContainer?.addView(view)
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                setNativeLoading(false)
                LogCat.d("信息流失败---${adError?.code}--${adError?.desc}")
            }
        })
        // Requests full screen width with height 0; for a screen width of 1080 the map is
        // {key_width=1080, key_height=0}.
        val localMap = HashMap<String, Any>().apply {
            put("key_width", width)
            put("key_height", 0)
        }
        nativeLoader?.setLocalExtra(localMap)
        nativeLoader?.makeAdRequest()
    }

    /**
     * There is no loading guard: each call creates a new ATBannerView and replaces bannerView.
     */
    fun loadBannerAd(unitId: String, container: ViewGroup) {
        if (!AsConfig.isAdEnabled()) {
            return
        }
        val activity = activityRef.get() ?: return
        bannerView = ATBannerView(activity).apply {
            setPlacementId(unitId)
        }
        val width = ScreenUtil.getScreenWidth(activity)
        val localMap = mutableMapOf<String, Any>().apply {
            put("key_width", width)
            put("key_height", 0)
        }
        bannerView?.setLocalExtra(localMap)
        bannerView?.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                // Container content is replaced only once the banner has loaded, so the previous
                // content stays until then.
                container.removeAllViews()
                container.addView(bannerView)
            }

            override fun onBannerFailed(adError: AdError?) {}

            override fun onBannerClicked(adInfo: ATAdInfo?) {
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                logAdEcpm(adInfo, "横幅")
            }

            override fun onBannerClose(adInfo: ATAdInfo?) {
            }

            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
            }

            override fun onBannerAutoRefreshFail(adError: AdError?) {
            }

        })
        // loadAd runs only after the size extras and the listener are set.
        bannerView?.loadAd()
    }

    /**
     * Destroys the banner and native ads and drops references. Later load calls return at activityRef.get() because the reference
     * has been cleared.
     */
    fun release() {
        activityRef.clear()
        splashAd = null
        rewardVideoAd = null
        interstitialAd = null
        nativeLoader = null
        // Only the native ad and the banner get destroy(); the other ad objects are released by
        // dropping the references.
        nativeAd?.destroy()
        nativeAd = null
        bannerView?.destroy()
        bannerView = null
    }

    private fun logAdEcpm(adInfo: ATAdInfo?, type: String) {
        // Any exception while reading adInfo is caught, so logging cannot break the ad callback
        // that called it.
        try {
            val ecpm = adInfo?.ecpm
            val networkType = adInfo?.networkFirmId
            val placementId = adInfo?.networkPlacementId
            // A null adInfo logs "null" for every part. A networkFirmId of 28 logs "ks" as the
            // network name.
            LogCat.d("$type：$ecpm--${networkType?.let { getNetworkName(it) }}---$placementId")
        } catch (e: Exception) {
            LogCat.d("$type：获取 eCPM 失败")
        }
    }

    /**
     * Maps the SDK's network firm id to a short log label: 8, 28 and 15 have names, and any other
     * id gives "unknown".
     */
    private fun getNetworkName(networkType: Int): String {
        return when (networkType) {
            8 -> "gdt"
            28 -> "ks"
            15 -> "pangle"
            else -> "unknown"
        }
    }
}
