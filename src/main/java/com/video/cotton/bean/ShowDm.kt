/*
 * Pairs an integer type with a showDm flag that defaults to false.
 */
package com.video.cotton.bean

data class ShowDm(
    var type: Int = 0,
    var showDm: Boolean = false,
)
