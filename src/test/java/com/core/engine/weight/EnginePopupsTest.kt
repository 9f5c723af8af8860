/*
 * Opens SharePopup through XPopup in a Robolectric activity and checks that tapping its QQ item
 * starts an activity in the QQ package with the share text as EXTRA_TEXT. AnimeApp is set up with
 * the activity's application before the popup is built.
 */
package com.core.engine.weight

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.core.engine.AnimeApp
import com.core.engine.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnginePopupsTest {
    private fun openActivity(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AnimeApp.setup(activity.application, 26)
        return activity
    }

    /**
     * Runs everything queued on the main looper, so the popup's show and the click's work finish
     * before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sharePopupSharesToQq() {
        val activity = openActivity()
        // As ShareClick opens it.
        val popup = XPopup.Builder(activity).asCustom(SharePopup(activity, "share text")).show()
        idle()
        popup.popupImplView!!.findViewById<View>(R.id.ll_qq)!!.performClick()
        idle()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // returns the one the click sent.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.tencent.mobileqq", intent.component?.packageName)
        assertEquals("share text", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
