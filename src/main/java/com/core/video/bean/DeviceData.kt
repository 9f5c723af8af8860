package com.core.video.bean

/**
 * 设备类
 */
data class DeviceData(
    var name: String = "",
    var id: String =""
)
