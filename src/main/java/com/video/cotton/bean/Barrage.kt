/*
 * Holds a single barrage text string, empty by default.
 */
package com.video.cotton.bean

data class Barrage(
    val text: String = ""
)
