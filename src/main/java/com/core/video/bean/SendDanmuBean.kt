package com.core.video.bean

import com.core.video.help.VideoPrefs

/**
 * 发送弹幕请求参数
 */
data class SendDanmuBean(
    var color: String = VideoPrefs.DanmuConfig.instance.getColor2(),
    var player: String = "",
    var size: String = VideoPrefs.DanmuConfig.instance.getSize2().toString(),
    var text: String = "",
    var time: Double = 0.0,
    var type: String = VideoPrefs.DanmuConfig.instance.getType()
)
