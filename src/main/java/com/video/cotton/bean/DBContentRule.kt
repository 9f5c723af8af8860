package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 章节页面规则
 * */
@Entity
data class DBContentRule(
    @Id var id: Long = 0,
    val pageAllRule: String = "",
    val pathRule: String = "",
    val decode: String = "",
    val contentPattern: String = "",
    val chapterHostPrefix: String = ""
)
