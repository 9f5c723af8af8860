/*
 * Shows the short-drama list by embedding a HomeChildFragment tagged "duanju", with search and
 * history buttons that open their own screens. When MainViewModel.duanjuEnabled is set, an
 * interstitial ad is requested two seconds after setup, and the ad manager is released when the
 * activity is destroyed.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.drake.serialize.intent.withArguments
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.databinding.ActivityShortBinding
import com.video.cotton.fragment.HomeChildFragment
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.delay

class ShortActivity : EngineActivity<ActivityShortBinding>(R.layout.activity_short) {
    private val adsController: AdManager by lazy { AdManager(activityReference) }
    override fun initView() {
        setTitleBar(binding.llTopNovel)
        // The pairs array is empty, so no extras are attached, and the context is this activity,
        // so newTask is not applied; the same holds for the history button.
        binding.llSearch.throttleClick {
            val context: Context = this@ShortActivity
            val pairs = arrayOf<Pair<String, Any?>>()
            val intent = Intent(context, SearchActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
        binding.ivHistory.throttleClick {
            val context: Context = this@ShortActivity
            val pairs = arrayOf<Pair<String, Any?>>()
            val intent = Intent(context, RecordActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
        // commitNow attaches the fragment synchronously while initView runs.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fr_short, HomeChildFragment().withArguments("tagName" to "duanju"))
            .commitNow()



        val isInterShort = MainViewModel.duanjuEnabled
        if (isInterShort) {
            // coroutine bound to this activity's lifecycle
            scopeLife {
                // Waits 2000 ms before requesting the ad, with the wait tied to the activity
                // lifecycle.
                delay(2000)
                scopeLife {
                    adsController.loadInterstitialAd(AppConfig.interstitial2)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad manager after the superclass teardown.
        adsController.release()
    }
}
