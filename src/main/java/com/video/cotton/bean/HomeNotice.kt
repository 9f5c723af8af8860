/*
 * Holds a notice's is_switch value and content, both mutable strings defaulting to "0".
 */
package com.video.cotton.bean

data class HomeNotice(
    var is_switch :String ="0",
    var content :String ="0",
)
