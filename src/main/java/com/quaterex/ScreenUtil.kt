package com.quaterex

import android.content.Context

/**
 * Screen size for the ad requests, which pass the width to the SDK as key_width.
 */
object ScreenUtil {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
