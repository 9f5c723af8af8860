/*
 * Pairs a tag string with a url string; both default to empty.
 */
package com.video.cotton.bean

data class GameTagBean(
    var tag: String = "",
    var url: String = ""
)
