/*
 * Formats epoch milliseconds as text with a pattern in the default locale, creating a new
 * SimpleDateFormat on each call.
 */
package com.lanrorex.novel.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** [time] (epoch millis) formatted with [pattern]. */
    @JvmStatic
    fun dateConvert(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
