package com.core.engine.support

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * 屏蔽期间快速点击
 *
 */
class DebouncedClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private var block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()

        if (now - lastClickTime > unit.toMillis(interval)) {
            lastClickTime = now
            block(view)
        }
    }

}

/**
 * Sets a click listener that ignores further clicks within [interval] of the last handled one.
 */
fun View.throttleClick(
    interval: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: View.() -> Unit
) {
    setOnClickListener(DebouncedClickListener(interval, unit, block))
}
