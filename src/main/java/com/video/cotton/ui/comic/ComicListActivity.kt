/*
 * Comic list screen that sets the title bar, opens the search or history screens from their
 * buttons, hosts a ComicFragment, and after a short delay loads an interstitial ad.
 */
package com.video.cotton.ui.comic

import com.core.engine.base.EngineActivity
import com.core.engine.support.throttleClick
import com.drake.net.utils.scopeLife
import com.drake.serialize.intent.openActivity
import com.quaterex.AdManager
import com.video.cotton.R
import com.video.cotton.databinding.ActivityComicListBinding
import com.video.cotton.fragment.ComicFragment
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.delay

class ComicListActivity : EngineActivity<ActivityComicListBinding>(R.layout.activity_comic_list) {
    override fun initView() {
        setTitleBar(binding.topLayout)
        binding.searchLayout.throttleClick {
            openActivity<SearchComicActivity>()
        }
        binding.historyIcon.throttleClick {
            openActivity<ComicRecordActivity>()
        }
        // commitNow attaches the fragment synchronously, so it is in the container before initView
        // returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.fr_comic_container, ComicFragment())
            .commitNow()
        // Show an interstitial ad one second after the page opens
        scopeLife {
            // Because scopeLife is tied to this activity's lifecycle, leaving the page during this
            // wait cancels it and the ad is never requested.
            delay(1000)
            scopeLife {
                AdManager(getActivityReference()).loadInterstitialAd(AppConfig.interstitial2)
            }
        }
    }
}
