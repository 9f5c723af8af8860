package com.core.video.bean

import com.core.video.help.VideoPrefs

/**
 * 发送弹幕请求参数
 */
data class SendDanmuBean(
    var color: String = VideoPrefs.DanmuConfig.color,
    var player: String = "",
    var size: String = VideoPrefs.DanmuConfig.size.toString(),
    var text: String = "",
    var time: Double = 0.0,
    var type: String = VideoPrefs.DanmuConfig.type
)
