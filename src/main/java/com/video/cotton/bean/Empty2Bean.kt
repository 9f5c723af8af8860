/*
 * Minimal result carrying a code and a message, with no data payload.
 */
package com.video.cotton.bean

data class Empty2Bean(
    val code: Int = 0,
    val message: String = ""
)
