/*
 * Converts density-independent pixels to pixels with the context's display metrics, and reports
 * the display height in pixels.
 */
package com.lanrorex.novel.utils

import android.content.Context
import android.util.TypedValue

object DensityUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
