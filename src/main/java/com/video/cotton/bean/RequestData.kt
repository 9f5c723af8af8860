/*
 * Immutable holder: type and tip are required, while url and errorMsg default empty.
 */
package com.video.cotton.bean

data class RequestData(
    val type: String,
    val tip: String,
    val url: String="",
    val errorMsg: String = ""
)
