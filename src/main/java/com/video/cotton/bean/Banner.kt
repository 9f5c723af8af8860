/*
 * Banner fields with defaults; type defaults to 1, and ad is the one mutable field, holding any
 * object or null.
 */
package com.video.cotton.bean

data class Banner(
    val banner_type: Int = 0,
    val banner_url: String = "",
    val id: Int = 0,
    val photoType: String = "",
    val picUrl: String = "",
    val sort: Int = 0,
    val title: String = "",
    var ad: Any? = null,
    val type: Int = 1
)
