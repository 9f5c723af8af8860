package com.video.cotton.bean

/**
 * 章节页面规则
 * */
data class DBContentRule(
    var id: Long = 0,
    val pageAllRule: String = "",
    val pathRule: String = "",
    val decode: String = "",
    val contentPattern: String = "",
    val chapterHostPrefix: String = ""
)
