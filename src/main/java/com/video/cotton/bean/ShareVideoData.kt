/*
 * Wraps a single video path for sharing, defaulting to empty.
 */
package com.video.cotton.bean

data class ShareVideoData(
    var path: String = ""                          //视频地址
)
