/*
 * Loads native ads through the AnyThink SDK and shows them in view containers keyed by an integer
 * position. preloadAd fills a pool that holds at most one ad. loadAd serves a position first from
 * its per-position cache, then from the pool, and otherwise makes a fresh request posted to the
 * container's queue. Every path that gets an ad ends in renderAd or renderCachedAd, which attach a
 * listener carrying the position and callback. The four collections belong to the object and are
 * shared with the nested listener classes, which write loadingFlags directly.
 */
package com.quaterex

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.drake.logcat.LogCat
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

object NativeAdLoader {
    private const val TAG = "SimpleAdLoader"

    // 位置广告缓存（key: 位置索引，value: NativeAd）
    private val cachedAds = ConcurrentHashMap<Int, NativeAd>()

    // 加载状态标记（key: 位置索引，value: 是否加载中）
    private val loadingFlags = ConcurrentHashMap<Int, Boolean>()

    // 预加载池（存放预加载成功的广告）
    private val adPool = Collections.synchronizedList(mutableListOf<NativeAd>())

    // 已设置过事件监听器的广告（按对象引用判断）
    private val boundAds = Collections.newSetFromMap(IdentityHashMap<NativeAd, Boolean>())

    /**
     * 预加载广告
     * @param activity 用于获取 Context
     * @param adId 广告ID
     */
    fun preloadAd(activity: Activity, adId: String) {
        // An empty ad ID returns before any request or context lookup.
        if (adId.isEmpty()) return
        if (!AsConfig.isAdEnabled()) return
        // Uses the application context here, while loadRealtime passes the activity itself to
        // ATNative.
        val context = activity.applicationContext
        val screenWidthPx = ScreenUtil.getScreenWidth(context)

        // 监听器需要在回调中取回 ATNative 实例
        val atNativeRef = arrayOf<ATNative?>(null)

        // The listener is built before the ATNative it reports on, so it reads the instance
        // through the one-element array, filled by this assignment before makeAdRequest is called.
        atNativeRef[0] = ATNative(context, adId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                LogCat.i("预加载成功", TAG)
                val currentAtNative = atNativeRef[0]
                val nativeAd = currentAtNative?.nativeAd
                if (nativeAd == null) {
                    LogCat.d("预加载失败：nativeAd 为 null", TAG)
                    return
                }
                // Clearing before adding keeps at most one ad in the pool, so a newer preload
                // replaces any older ad that no position took. The lock on the list matches the
                // one loadAd uses around removeAt.
                synchronized(adPool) {
                    adPool.clear()
                    adPool.add(nativeAd)
                }
                LogCat.i("预加载成功，数量：${adPool.size}", TAG)
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                LogCat.d(
                    "预加载失败：${adError?.code} - ${adError?.desc}",
                    TAG
                )
            }
        })

        val localParams = HashMap<String, Any>().apply {
            put("key_width", screenWidthPx)
            put("key_height", 0)
        }

        atNativeRef[0]?.setLocalExtra(localParams)
        atNativeRef[0]?.makeAdRequest()

    }

    /**
     * 加载广告到指定位置
     * @param position 广告位置索引
     * @param activity 用于获取 Context
     * @param container 广告容器
     * @param adId 广告ID
     * @param onAdShown 广告展示回调
     */
    fun loadAd(
        position: Int,
        activity: Activity,
        container: ViewGroup,
        adId: String,
        onAdShown: (() -> Unit)? = null // 广告展示成功后调用
    ) {
        // With ads disabled nothing is cleared, so whatever view the container already holds
        // stays.
        if (!AsConfig.isAdEnabled()) return

        // A position already marked as loading is skipped. The flag is cleared by the render
        // methods, by an impression, or by either RealtimeLoadListener callback.
        if (loadingFlags[position] == true) {
            LogCat.i("正在加载中，跳过，位置：$position", TAG)
            return
        }

        // A cached ad is rendered again in a new view. renderCachedAd rethrows, so on failure the
        // entry is dropped from the cache and from boundAds, and control falls through to the pool
        // or a fresh request.
        val cachedAd = cachedAds[position]
        if (cachedAd != null) {
            LogCat.i("使用位置缓存广告，位置：$position", TAG)
            try {
                renderCachedAd(cachedAd, activity, container, position, onAdShown)
                return
            } catch (e: Exception) {
                LogCat.e("缓存广告异常，清理后重新加载，位置：$position", TAG, e)
                cachedAds.remove(position)?.let { boundAds.remove(it) }
            }
        }

        loadingFlags[position] = true
        container.removeAllViews()

        // This is the same synchronized list, not a snapshot.
        val poolCopy = adPool
        if (poolCopy.isNotEmpty()) {
            // The index wraps the position into the pool. For example, position 7 with a pool of 3
            // gives index 1. With the usual single pooled ad, the index is always 0.
            val index = position % poolCopy.size
            val poolAd = synchronized(poolCopy) { poolCopy.removeAt(index) }
            // The pooled ad moves into the position cache. Later calls for this position take the
            // cached path, and the pool stays empty until the next preload succeeds.
            cachedAds[position] = poolAd
            LogCat.i("使用预加载池广告，位置：$position, 池索引：$index", TAG)
            renderAd(poolAd, activity, container, position, onAdShown)
            return
        }

        LogCat.i("实时加载广告，位置：$position", TAG)
        // The request is deferred to the container's queue. The flag is checked again so the
        // request is dropped if the position stopped loading in the meantime.
        container.post {
            if (loadingFlags[position] == true) {
                loadRealtime(position, activity, container, adId, onAdShown)
            }
        }
    }

    /**
     * 实时加载广告
     */
    private fun loadRealtime(
        position: Int,
        activity: Activity,
        container: ViewGroup,
        adId: String,
        onAdShown: (() -> Unit)?
    ) {
        val context = activity

        val screenWidthPx = ScreenUtil.getScreenWidth(context)

        // Same array pattern as preloadAd: RealtimeLoadListener reads atNativeRef[0] once the load
        // callback arrives.
        val atNativeRef = arrayOf<ATNative?>(null)

        atNativeRef[0] = ATNative(
            context,
            adId,
            RealtimeLoadListener(position, atNativeRef, activity, container, onAdShown)
        )

        val localParams = HashMap<String, Any>().apply {
            put("key_width", screenWidthPx)
            put("key_height", 0)
        }

        atNativeRef[0]?.setLocalExtra(localParams)
        atNativeRef[0]?.makeAdRequest()
    }

    /**
     * 渲染广告到容器
     * @param onAdShown 广告展示回调
     */
    private fun renderAd(
        nativeAd: NativeAd,
        activity: Activity,
        container: ViewGroup,
        position: Int,
        onAdShown: (() -> Unit)?
    ) {
        // Exceptions are logged and swallowed here, unlike in renderCachedAd. The flag is cleared
        // either way, and a pool or realtime ad stays in cachedAds even when rendering it failed.
        try {
            // Emptying the container first leaves at most one ad view in it after this call.
            container.removeAllViews()

            val adView = ATNativeView(activity)

            // boundAds compares by object identity. Each render sets the listener again, so a
            // later render of the same ad uses the latest position and callback.
            nativeAd.setNativeEventListener(NativeAdEventListener(position, onAdShown))
            boundAds.add(nativeAd)

            nativeAd.renderAdContainer(adView, null)
            nativeAd.prepare(adView, ATNativePrepareExInfo())
            container.addView(adView)
            LogCat.i("广告视图已添加，位置：$position", TAG)
            // The flag is cleared as soon as the view is added, without waiting for an impression.
            // The impression listener clears it again later.
            loadingFlags[position] = false
        } catch (e: Exception) {
            LogCat.e("绑定广告异常，位置：$position", TAG, e)
            loadingFlags[position] = false
        }
    }

    /**
     * 渲染缓存的广告到容器（专用于缓存广告）
     * @param onAdShown 广告展示回调
     */
    private fun renderCachedAd(
        nativeAd: NativeAd,
        activity: Activity,
        container: ViewGroup,
        position: Int,
        onAdShown: (() -> Unit)?
    ) {
        // Same steps as renderAd, but with CacheAdEventListener and a rethrow, so loadAd can evict
        // the broken cache entry.
        try {
            container.removeAllViews()

            val adView = ATNativeView(activity)

            nativeAd.setNativeEventListener(CacheAdEventListener(position, onAdShown))
            boundAds.add(nativeAd)

            nativeAd.renderAdContainer(adView, null)
            nativeAd.prepare(adView, ATNativePrepareExInfo())
            container.addView(adView)
            LogCat.i("缓存广告视图已添加，位置：$position", TAG)
            loadingFlags[position] = false
        } catch (e: Exception) {
            LogCat.e("绑定缓存广告异常，位置：$position", TAG, e)
            loadingFlags[position] = false
            throw e
        }
    }

    /**
     * 预加载池及实时加载广告的事件监听器
     */
    class NativeAdEventListener(
        private val position: Int,
        private val callback: (() -> Unit)?
    ) : ATNativeEventListener {
        /**
         * Runs the callback that was captured when this listener was set, for each impression the
         * SDK reports on the ad.
         */
        override fun onAdImpressed(view: ATNativeAdView, adInfo: ATAdInfo?) {
            LogCat.i("广告展示，位置：$position", TAG)
            callback?.invoke() // 广告展示后调用回调
            loadingFlags[position] = false
        }

        override fun onAdClicked(view: ATNativeAdView, adInfo: ATAdInfo?) {
            LogCat.i("广告点击，位置：$position", TAG)
        }

        override fun onAdVideoStart(view: ATNativeAdView) {
            LogCat.i("视频开始，位置：$position", TAG)
        }

        override fun onAdVideoEnd(view: ATNativeAdView) {
            LogCat.i("视频结束，位置：$position", TAG)
        }

        override fun onAdVideoProgress(view: ATNativeAdView, i: Int) {

        }
    }

    // 缓存广告专用的事件监听器
    class CacheAdEventListener(
        private val position: Int,
        private val callback: (() -> Unit)?
    ) : ATNativeEventListener {
        override fun onAdImpressed(view: ATNativeAdView, adInfo: ATAdInfo?) {
            LogCat.i("缓存广告展示，位置：$position", TAG)
            callback?.invoke() // 广告展示后调用回调
            loadingFlags[position] = false
        }

        override fun onAdClicked(view: ATNativeAdView, adInfo: ATAdInfo?) {
            LogCat.i("缓存广告点击，位置：$position", TAG)
        }

        override fun onAdVideoStart(view: ATNativeAdView) {
            LogCat.i("缓存广告视频开始，位置：$position", TAG)
        }

        override fun onAdVideoEnd(view: ATNativeAdView) {
            LogCat.i("缓存广告视频结束，位置：$position", TAG)
        }

        override fun onAdVideoProgress(view: ATNativeAdView, i: Int) {

        }
    }

    // 实时加载的监听器
    class RealtimeLoadListener(
        private val position: Int,
        private val atNativeRef: Array<ATNative?>,
        private val activity: Activity,
        private val container: ViewGroup,
        private val onAdShown: (() -> Unit)?
    ) : ATNativeNetworkListener {
        /**
         * Invoked by the SDK when the request made in loadRealtime succeeds.
         */
        override fun onNativeAdLoaded() {
            // The flag is cleared before the ad is checked, so a null result still lets the next
            // loadAd call retry this position.
            loadingFlags[position] = false

            LogCat.i("实时加载成功，位置：$position", TAG)

            val currentAt = atNativeRef[0]
            val nativeAd = currentAt?.nativeAd

            if (nativeAd != null) {
                // 存入位置缓存
                cachedAds[position] = nativeAd
                // The ad is cached before rendering. If renderAd swallows a failure, the next
                // loadAd for this position goes through renderCachedAd.
                renderAd(nativeAd, activity, container, position, onAdShown)  // 传递回调
            } else {
                LogCat.i("实时加载失败：nativeAd 为 null，位置：$position", TAG)
            }
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            // Only the flag is reset on failure. The container, already emptied by loadAd, stays
            // empty until loadAd is called again.
            loadingFlags[position] = false
            LogCat.d(
                "实时加载失败：${adError?.code} - ${adError?.desc}, 位置：$position",
                TAG
            )
        }
    }
}
