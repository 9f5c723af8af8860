/*
 * Shows contact text from AppConfig, parsed from HTML, and loads ads around it. The interstitial
 * starts loading at once, while the native ad for frAdContent waits one second in a lifecycle
 * scope before loading on the main thread. The ad controller is released in onDestroy.
 */
package com.video.cotton.ui

import android.text.Html
import com.core.engine.base.EngineActivity
import com.drake.net.utils.scopeLife
import com.drake.net.utils.runMain
import com.quaterex.AdManager
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.video.cotton.R
import com.video.cotton.databinding.ActivityContactBinding
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.delay

class ContactActivity : EngineActivity<ActivityContactBinding>(R.layout.activity_contact) {

    private val aDsController: AdManager by lazy {
        AdManager(getActivityReference())
    }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })


        val textContent = Html.fromHtml(AppConfig.contanct2, Html.FROM_HTML_MODE_COMPACT)
        binding.contentText.text = textContent

        aDsController.loadInterstitialAd(AppConfig.interstitial2)

        // The scope is tied to the activity's lifecycle, so if the screen is destroyed within the
        // second, the native ad load does not run.
        scopeLife {
            // 等待1s
            delay(1000)

            runMain {
                aDsController.loadNativeAd(AppConfig.nativeAd, binding.frAdContent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller after the activity's own teardown, so ad resources do not
        // outlive this screen.
        aDsController.release()
    }

}
