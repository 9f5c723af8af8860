/*
 * Checks that a DebouncedClickListener with a 10-second window lets only the first of two
 * immediate clicks reach its block.
 */
package com.core.engine.support

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {
    @Test
    fun fastSecondClickIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClickListener(DebouncedClickListener(10, TimeUnit.SECONDS) { clicks++ })
        view.performClick()
        // This click comes well inside the 10 s window, so it must be dropped.
        view.performClick()
        assertEquals(1, clicks)
    }
}
