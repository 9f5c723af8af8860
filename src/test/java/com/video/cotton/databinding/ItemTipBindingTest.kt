package com.video.cotton.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.video.cotton.BR
import com.video.cotton.R
import com.video.cotton.bean.TipData
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemTipBindingTest {
    @Test
    fun boundTipNameIsShown() {
        // The Impl comes into the build with BindingAdapters.setText (com.core.engine); until then this test skips.
        val impl = runCatching { Class.forName("com.video.cotton.databinding.ItemTipBindingImpl") }.getOrNull()
        assumeTrue("ItemTipBindingImpl is not in the build yet", impl != null)
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_tip, null)
        val binding = impl!!.getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(null, root) as ItemTipBinding

        assertEquals(true, binding.setVariable(BR.m, TipData.TipDataItem("tip")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("tip", (binding.root.getChildAt(0) as TextView).text.toString())
    }
}
