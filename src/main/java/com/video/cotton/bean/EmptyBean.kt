/*
 * Result envelope with code, msg and time but no data payload.
 */
package com.video.cotton.bean

data class EmptyBean(
    val code: Int = 0,
    val msg: String = "",
    val time: String = ""
)
