package com.core.video.bean

/**
 * 多集地址、m3u8
 */

data class M3U8Bean(
    var url: String = "",
    var indexName: String = "",
    var index: Int = 0
)
