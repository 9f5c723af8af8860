package com.lanrorex.novel.utils

object BaseKeys {
    /** [time] (epoch millis) formatted with [pattern]; the same as [DateUtils.dateConvert]. */
    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = DateUtils.dateConvert(time, pattern)
}
