package com.quaterex

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.SoftReference

/**
 * The ad stand-in never fills, so a reward flow ends in the app's own load-failure branch.
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerRewardTest {
    @Test
    fun unfilledRewardVideoTakesTheErrorBranch() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        AdManager(SoftReference(activity)).loadRewardVideoWithCallbacks(
            "reward",
            showCallBack = { events.add("show") },
            rewardCallBack = { events.add("reward") },
            errorCallBack = { events.add("error:$it") },
            showErrorCallBack = { events.add("showError") },
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error:true"), events)
    }
}
