package com.core.video.bean

/**
 * 描述资源列表
 */
data class PlayBean(
    var sourceList:MutableList<SourceBean> = mutableListOf()
)
