/*
 * Shows a GameWebView full-screen with a load progress bar, loading the url extra and passing
 * gameName to the data binding. Both extras are read lazily from the launching intent through
 * readStringExtra. initView builds the view and a chrome client that drives proGame. Lifecycle
 * callbacks pause and resume the WebView, call VideoPrefs.resumeAudio only when returning from a
 * pause, and tear the view down on destroy.
 */
package com.video.cotton.ui.game

import android.app.Activity
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.core.engine.base.EngineActivity
import com.core.video.help.VideoPrefs
import com.drake.serialize.delegate.lazyField
import com.video.cotton.R
import com.video.cotton.databinding.ActivityGameWebBinding
import com.video.cotton.weight.GameWebView
import kotlin.reflect.KProperty

class GameWebActivity : EngineActivity<ActivityGameWebBinding>(R.layout.activity_game_web) {

    /**
     * Read on first access from the extra keyed "gameName", because a null name falls back to the
     * property name.
     */
    private var gameName: String by lazyField { property: KProperty<*> ->
        readStringExtra(this, property, null, "")
    }
    private var url: String by lazyField { property: KProperty<*> ->
        readStringExtra(this, property, null, "")
    }

    private var webView: GameWebView? = null
    /**
     * Set in onPause and cleared in onResume, so the first onResume after creation skips
     * resumeAudio.
     */
    private var paused = false

    // Reads the intent extra keyed by name (or the property's name), falling back to defValue
    private fun readStringExtra(activity: Activity?, property: KProperty<*>, name: String?, defValue: Any?): String {
        val key = name ?: property.name
        // String does not implement Parcelable, so this check is false and the serializable branch
        // is taken.
        val value: String? = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            val parcelableExtra: Any? = activity?.intent?.getParcelableExtra<Parcelable>(key)
            parcelableExtra as? String
        } else {
            activity?.intent?.getSerializableExtra(key) as? String
        }
        // A missing or non-String extra yields defValue, which both delegates pass as "".
        return value ?: defValue as String
    }

    override fun initView() {
        val binding = binding
        initStatusBar(false)
        binding.url = gameName
        val webView = GameWebView(appCompatActivity)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; at 40 it is shown with progress 40.
                if (newProgress >= 100) {
                    binding.proGame.visibility = View.GONE
                } else {
                    binding.proGame.visibility = View.VISIBLE
                    binding.proGame.progress = newProgress
                }
            }
        }
        this.webView = webView
        val layoutParams2 = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        this.webView?.layoutParams = layoutParams2
        binding.webContent.addView(this.webView)
        this.webView?.loadUrl(url)
    }

    private fun resumeAudio() {
        VideoPrefs.resumeAudio()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        webView?.onPause()
        // pauseTimers applies to all WebViews in the process, not just this one.
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            resumeAudio()
        }
        webView?.onResume()
        webView?.resumeTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            (parent as ViewGroup).removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
        // Cleared so later lifecycle calls skip the destroyed instance.
        webView = null
    }
}
