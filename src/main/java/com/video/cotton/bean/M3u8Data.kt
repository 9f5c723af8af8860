/*
 * Holds a Long time and a string st, defaulting to zero and empty.
 */
package com.video.cotton.bean

data class M3u8Data(
    var time: Long = 0,
    var st: String = ""
)
