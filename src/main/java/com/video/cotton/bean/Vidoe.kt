/*
 * A plain data holder whose defaults allow construction with no arguments.
 */
package com.video.cotton.bean

data class Vidoe(
    val id: Int = 0,
    val pic: String = "",
    val title: String = ""
)
