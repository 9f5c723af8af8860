package com.core.video.weight.danmaku.filter

import com.core.video.weight.danmaku.model.BaseDanmaku

/**
 * Keeps off screen every item whose text matches one of the patterns.
 */
class RegexFilter(vararg patterns: String) : DanmakuFilter {
    private val regexes = patterns.mapNotNull { runCatching { Regex(it) }.getOrNull() }

    override fun filter(danmaku: BaseDanmaku): Boolean {
        val text = danmaku.text.toString()
        return regexes.any { it.containsMatchIn(text) }
    }
}
