/*
 * Shows one video full screen. Intent extras give the titles and the stream address. initView adds
 * overlay components to a controller, attaches it to the player view and then resolves the address
 * in a lifecycle-bound coroutine before playback starts. The HLS proxy kept in cacheHelper is
 * fetched at setup and stopped in onDestroy. Pause and resume follow the activity lifecycle, and
 * back presses reach the controller first.
 */
package com.video.cotton.ui

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.core.video.cache.HlsProxyServer
import com.core.video.cache.ProxyManager
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.component.CompleteView
import com.core.video.videocontroller.component.ErrorView
import com.core.video.videocontroller.component.GestureView
import com.core.video.videocontroller.component.TitleView
import com.core.video.videocontroller.component.VodControlView
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.bundle
import com.video.cotton.R
import com.video.cotton.databinding.ActivityFullBinding

class FullScreenActivity : EngineActivity<ActivityFullBinding>(R.layout.activity_full) {

    /**
     * Each extra is read from the launching intent's bundle and falls back to the given default
     * when absent.
     */
    private val title: String by bundle("")
    private val seriesName: String by bundle("")
    private val playerUrl: String by bundle("")
    private val playerKernel: String by bundle("exo")
    private val isShort: Boolean by bundle(false)
    private var cacheHelper: HlsProxyServer? = null
    private val controller by lazy { StandardVideoController(this) }
    override fun initView() {
        cacheHelper = HlsProxyServer.getInstance()
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        val titleView = TitleView(this).apply {
            val back = findViewById<View>(com.czwhhg.apv.R.id.back)
            back!!.throttleClick() {
                finish()
            }
            findViewById<ImageView>(com.czwhhg.apv.R.id.small_tp)!!.visibility = View.GONE
            // The title joins both extras with a hyphen, so "Show" and "Ep 3" display as "Show-Ep
            // 3".
            setTitle("$title-$seriesName")
        }
        controller.addControlComponent(titleView)
        val vodControlView = VodControlView(this)
        vodControlView.findViewById<AppCompatImageView>(com.czwhhg.apv.R.id.fullscreen)!!
            .visibility = View.GONE
        vodControlView.findViewById<AppCompatImageView>(com.czwhhg.apv.R.id.iv_full_next)!!
            .setImageResource(0)
        vodControlView.findViewById<LinearLayout>(com.core.video.R.id.full_dm)!!
            .visibility = View.GONE

        controller.addControlComponent(vodControlView)
        controller.addControlComponent(GestureView(this))
        binding.fullView.setVideoController(controller)
        // Short videos keep the current orientation; anything else is switched to landscape before
        // the player is initialised.
        if (!isShort) {
            val currRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            requestedOrientation = currRequestedOrientation
        }
        binding.fullView.initPlayer()
        // The work runs in a coroutine bound to the activity lifecycle; addresses not marked as
        // m3u8 play exactly as parsed.
        scopeLife {
            val urlBean = ProxyManager.parseSniffBean(playerUrl)
            if (!urlBean.isM3u8) {
                binding.fullView.playUrl(urlBean.url)
                return@scopeLife
            }
            // HLS streams are played through the local cache proxy
            var url = cacheHelper?.getProxyUrl(urlBean.url)
            // When no proxy instance is held or it returns no address, the coroutine ends and
            // nothing is played.
            if (url == null) {
                return@scopeLife
            }
            binding.fullView.playUrl(url)
        }
        // The callback is created enabled, so it receives system back presses for this activity.
        onBackPressedDispatcher.addCallback(appCompatActivity, backPressCallback)


    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Only when the controller does not consume the press is the player released and the
            // activity closed.
            if (!controller.onBackPressed()) {
                binding.fullView.release()
                finish()
            }
        }
    }


    override fun onPause() {
        binding.fullView.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.fullView.resume()
        super.onResume()
    }

    /**
     * The proxy is stopped first, then playback is stopped and the player released.
     */
    override fun onDestroy() {
        cacheHelper?.stop2()
        binding.fullView.stopPlayback()
        binding.fullView.release()
        super.onDestroy()
    }

    companion object
}
