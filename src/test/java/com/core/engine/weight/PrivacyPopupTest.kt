/*
 * Shows PrivacyPopup with back-press and outside-touch dismissal turned off and checks its agree
 * path. The popup attaches to the window's decor view, survives a back press, and tapping btnAgree
 * calls only onAgree, then hides and detaches the popup. The callback records each call by name,
 * so any extra or wrong call shows in the list.
 */
package com.core.engine.weight

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.core.engine.AppHolder
import com.core.engine.databinding.PopupPrivacyBinding
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPopupTest {
    @Test
    fun agreeRunsCallbackAndDismisses() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, since AppCompatActivity needs a Theme.AppCompat
        // descendant when it creates its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val calls = mutableListOf<String>()
        val popup = PrivacyPopup(activity, object : PrivacyPopup.PrivacyCallback {
            override fun onAgree() { calls += "agree" }
            override fun onDisagree() { calls += "disagree" }
            override fun onPrivacyPolicyClick() { calls += "policy" }
            override fun onUserAgreementClick() { calls += "agreement" }
        })
        XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popup).show()
        // Idling lets the queued show run, so isShow and the parent can be checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(popup.isShow)
        assertSame(activity.window.decorView, popup.parent)
        // back does not close it: the builder said so
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(popup.isShow)

        // getBinding returns the binding already attached to the popup's view rather than
        // inflating a new one, so the click reaches the shown button.
        DataBindingUtil.getBinding<PopupPrivacyBinding>(popup.popupImplView)!!.btnAgree.performClick()
        assertEquals(listOf("agree"), calls)
        assertFalse(popup.isShow)
        // A null parent means the popup was removed from the decor view, not only hidden.
        assertTrue(popup.parent == null)
    }
}
