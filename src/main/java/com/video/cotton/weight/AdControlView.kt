/*
 * Player control overlay that shows a native feed ad over the video. The player hands it a
 * ControlWrapper through attach and reports state changes through the callbacks. showAd makes the
 * view visible and loads AppConfig.nativeAd into adContainer through an AdManager built from the
 * host activity. When the ad closes, the close button appears and the loader is released. Tapping
 * the close button, or any play state other than 4, hides the overlay.
 */
package com.video.cotton.weight

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.core.engine.support.throttleClick
import com.core.video.videoplayer.controller.ControlComponent
import com.core.video.videoplayer.controller.ControlWrapper
import com.core.video.videoplayer.util.ActivityUtils
import com.quaterex.AdManager
import com.video.cotton.databinding.LayoutAdControlViewBinding
import com.video.cotton.model.AppConfig
import java.lang.ref.SoftReference

class AdControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ControlComponent {

    private lateinit var controlWrapper: ControlWrapper
    private lateinit var binding: LayoutAdControlViewBinding
    private var activity: Activity? = null
    private var activityRef: SoftReference<Activity>? = null
    /**
     * Stores the last value from onPlayStateChanged; nothing else reads it.
     */
    private var playState = 0
    private var adLoader: AdManager? = null

    /**
     * True from the start of a load until hideAd; onPlayerStateChanged uses it to decide whether
     * to reload.
     */
    private var adShowing = false

    init {
        binding = LayoutAdControlViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The overlay and its close button start hidden until showAd is called.
        hideAd()

        binding.closeImage.throttleClick {
            hideAd()
        }
        // Null when the context does not resolve to an activity; loadFeedAd then returns without
        // loading.
        activity = ActivityUtils.getActivity(context)
    }

    fun showAd() {
        visibility = View.VISIBLE
        loadFeedAd(binding.adContainer)
    }

    private fun hideAd() {
        visibility = View.GONE
        binding.closeImage.visibility = View.GONE
        adShowing = false
    }

    /**
     * 加载信息流广告
     */
    private fun loadFeedAd(container: FrameLayout) {
        val activity = activity ?: return
        visibility = View.VISIBLE
        adShowing = true

        // 创建广告加载器
        if (activityRef == null) {
            activityRef = SoftReference(activity)
        }
        // The loader is reused across loads until the close callback or onAttachedToWindow
        // releases it and sets it to null, so the next load creates a new one.
        if (adLoader == null) {
            adLoader = activityRef?.let { AdManager(it) }
        }

        // 使用现有的广告加载器加载信息流广告
        adLoader?.loadNativeAd(
            AppConfig.nativeAd, container
        ) {
            // 广告关闭后显示关闭按钮并释放加载器
            binding.closeImage.visibility = View.VISIBLE
            adLoader?.release()
            adLoader = null
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        this.playState = playState
        // Example: a play state of 3 hides the ad and clears adShowing, while 4 leaves it as it
        // is.
        if (playState != 4) {
            hideAd()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        // Player state may arrive before attach, so the lateinit wrapper is checked before use.
        if (::controlWrapper.isInitialized && activity != null) {
            if (controlWrapper.isFullScreen && adShowing) {
                // Hiding and then showing reloads the ad into the container while in full screen.
                hideAd()
                showAd()
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adLoader?.release()
        adLoader = null
    }

}
