package com.video.cotton.bean

/**
 * 记录当前分享类型
 */
data class ShareData(
    var path: String = "",
    var type: String = "",                          //分享类型
    var url: String = ""
)
