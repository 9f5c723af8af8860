package com.quaterex

import android.os.Looper
import com.video.cotton.bean.ConfigData
import com.video.cotton.model.AppConfig
import com.video.cotton.ui.novel.read.NovelReadActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The reader asks AdManager for an interstitial each time its countdown (novelCTime2) ends; the ad
 * stand-in never fills, so the reader's no-ad branch restarts the countdown, which asks again.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderInterstitialTest {
    @After
    fun switchAdsOff() {
        AsConfig.setAdEnabled(false)
        AppConfig.adsCode = ConfigData.Adscofnig.AdsCodeConfig()
    }

    @Test
    fun readerCountdownAsksAdManagerAndRestartsWhenNoAdFills() {
        AsConfig.setAdEnabled(true)
        AppConfig.adsCode = ConfigData.Adscofnig.AdsCodeConfig(interstitial = "inter-1")
        AppConfig.novelCTime2 = 5
        Robolectric.buildActivity(NovelReadActivity::class.java).setup()
        // AdManager logs each load failure the SDK reports for the placement it requested.
        fun unfilled() = ShadowLog.getLogs().count { it.msg.contains("no fill, placement inter-1") }
        val main = shadowOf(Looper.getMainLooper())

        main.idleFor(Duration.ofSeconds(4))
        assertEquals(0, unfilled())
        main.idleFor(Duration.ofSeconds(2))
        assertEquals(1, unfilled())
        main.idleFor(Duration.ofSeconds(6))
        assertEquals(2, unfilled())
    }
}
