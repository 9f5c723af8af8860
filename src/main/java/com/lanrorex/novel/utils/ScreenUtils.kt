/*
 * Reads sizes from the system resources rather than an app context: sp to pixels, and the status
 * and navigation bar heights by their platform dimen names.
 */
package com.lanrorex.novel.utils

import android.content.res.Resources
import android.util.TypedValue

object ScreenUtils {

    /**
     * The pixel value is truncated by toInt; for example, 14.7 px becomes 14.
     */
    @JvmStatic
    fun sp2px(sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimension("status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = systemDimension("navigation_bar_height")

    /**
     * Looks up the android dimen by name; a missing resource gives id 0, which yields a height of
     * 0.
     */
    private fun systemDimension(name: String): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
