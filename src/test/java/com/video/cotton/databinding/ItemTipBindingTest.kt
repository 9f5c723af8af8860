/*
 * Binds a TipDataItem into the item_tip layout through ItemTipBindingImpl and checks the text its
 * first child shows.
 */
package com.video.cotton.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.video.cotton.BR
import com.video.cotton.R
import com.video.cotton.bean.TipData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemTipBindingTest {
    @Test
    fun boundTipNameIsShown() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_tip, null)
        val binding: ItemTipBinding = ItemTipBindingImpl(null as DataBindingComponent?, root)

        // setVariable returns true only when the layout declares the variable m. Idling the main
        // looper then runs the pending rebind before the text is read.
        assertEquals(true, binding.setVariable(BR.m, TipData.TipDataItem("tip")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("tip", (binding.root.getChildAt(0) as TextView).text.toString())
    }
}
