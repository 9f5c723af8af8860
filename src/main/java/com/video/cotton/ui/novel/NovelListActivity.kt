/*
 * Hosts the novel list screen. It wires the search and history buttons to their activities and
 * attaches NovelFragment to the container. A second after setup, it requests an interstitial ad on
 * the main thread.
 */
package com.video.cotton.ui.novel

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withMain
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.databinding.ActivityNovelListBinding
import com.video.cotton.fragment.NovelFragment
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.novel.search.SearchBookActivity
import kotlinx.coroutines.delay

class NovelListActivity : EngineActivity<ActivityNovelListBinding>(R.layout.activity_novel_list) {
    override fun initView() {
        setTitleBar(binding.llTopNovel)
        // throttleClick guards against rapid double taps, which would otherwise open the search
        // screen more than once.
        binding.llSearch.throttleClick {
            val context: Context = this@NovelListActivity
            val intent = Intent(context, SearchBookActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        binding.ivHistory.throttleClick {
            val context: Context = this@NovelListActivity
            val intent = Intent(context, NovelActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // commitNow attaches the fragment synchronously, so it is in place before initView
        // returns. It is not added to the back stack.
        supportFragmentManager.beginTransaction().add(R.id.fr_novel_container, NovelFragment()).commitNow()
        // The coroutine is bound to this activity's lifecycle, so the one-second delay does not
        // block setup. The pending ad load is tied to the screen's lifetime.
        scopeLife {
            delay(1000)
            withMain {
                val adManager = AdManager(activityReference)
                adManager.loadInterstitialAd(AppConfig.interstitial2)
            }
        }
    }
}
