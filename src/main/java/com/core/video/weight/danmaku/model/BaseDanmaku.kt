package com.core.video.weight.danmaku.model

/**
 * One danmaku item: its text, when it appears (ms of the video) and how it looks.
 * type: 1 scrolls right to left, 4 sits at the bottom, 5 at the top, 6 scrolls left to right.
 */
class BaseDanmaku(val type: Int) {
    var text: CharSequence = ""
    /** Appearance time in ms of the video. */
    var time: Long = 0
    var textSize: Float = 25f
    var textColor: Int = -0x1
    /** Colour of the outline drawn around the text; 0 draws none. */
    var borderColor: Int = 0
    /** Space in px around the text. */
    var padding: Int = 0
    /** Sent during this session rather than loaded from the file. */
    var isLive: Boolean = false
    /** Higher priority is placed even when the screen limit is reached. */
    var priority: Int = 0

    /** Line it was placed on while shown, -1 while not placed. */
    var line: Int = -1
    /** Measured text width, kept while the drawing cache is on. */
    var measuredWidth: Float = -1f

    val isScroll: Boolean get() = type == TYPE_SCROLL_RL || type == TYPE_SCROLL_LR || type == 2 || type == 3

    companion object {
        const val TYPE_SCROLL_RL = 1
        const val TYPE_FIX_BOTTOM = 4
        const val TYPE_FIX_TOP = 5
        const val TYPE_SCROLL_LR = 6
    }
}
