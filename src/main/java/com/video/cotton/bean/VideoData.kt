/*
 * Holds one list entry: its layout type, span count, id, picture, title, videos, banners and an
 * optional ad.
 */
package com.video.cotton.bean

data class VideoData(
    val type: Int = 0,
    val spanCount: Int = 1,
    val id: String = "",
    val pic: String = "",
    val title: String = "",
    val videos: List<Vidoe> = emptyList(),
    val banners: List<Banner> = emptyList(),
    var ad: Any? = null, //广告
)
