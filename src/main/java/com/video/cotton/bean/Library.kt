/*
 * Entry data with defaults; only ad is mutable, untyped and nullable.
 */
package com.video.cotton.bean

data class Library(
    val id: String = "",
    val pic: String = "",
    val title: String = "",
    val type: Int = 0,
    var ad: Any? = null
)
