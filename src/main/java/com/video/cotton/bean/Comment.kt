/*
 * Describes one user comment with avatar, text, creation time, numeric id and user name, each
 * defaulting to empty or zero.
 */
package com.video.cotton.bean

data class Comment(
    val avatar: String = "",
    val content: String = "",
    val createtime: String = "",
    val id: Int = 0,
    val user_name: String = ""
)
