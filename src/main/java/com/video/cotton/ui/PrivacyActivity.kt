/*
 * Displays either the bundled user agreement or the privacy policy page in a web view built in
 * code. The type read from the launching intent picks both the asset URL and the header text. A
 * chrome client moves the progress bar while the page loads, and onDestroy detaches the web view
 * and tears it down.
 */
package com.video.cotton.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.core.engine.base.EngineActivity
import com.core.engine.weight.EngineWebView
import com.drake.serialize.delegate.lazyField
import com.video.cotton.R
import com.video.cotton.databinding.ActivityPrivacyBinding

class PrivacyActivity : EngineActivity<ActivityPrivacyBinding>(R.layout.activity_privacy) {
    private var webView: EngineWebView? = null
    private var url: String = ""

    /**
     * Read from the intent extra named after this property ("type"); a missing or non-String extra
     * falls back to SERVICE.
     */
    private val type by lazyField(PrivacyTypeReader(null, "SERVICE"))


    companion object {
    }

    override fun initView() {
        setStatusBar(binding.view)
        // Any value other than SERVICE, whatever it is, leads to the privacy page.
        val typeStr = if (type == "SERVICE") {
            url = "file:///android_asset/service.html"
            "用户协议"
        } else {
            url = "file:///android_asset/privacy.html"
            "隐私政策"
        }
        binding.privacyText = typeStr
        webView = EngineWebView(appCompatActivity).apply {
            webChromeClient = ProgressChromeClient(binding)
        }
       webView?.apply {
           layoutParams = FrameLayout.LayoutParams(
                   ViewGroup.LayoutParams.MATCH_PARENT,
                   ViewGroup.LayoutParams.MATCH_PARENT
           )
           binding.contentContainer.addView(this)
           webView?.loadUrl(this@PrivacyActivity.url)
       }

    }


    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            val parent = parent as ViewGroup
            parent.removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
        webView = null
    }
}
