package com.core.video.weight.danmaku.filter

import com.core.video.weight.danmaku.model.BaseDanmaku

/**
 * Keeps off screen every item whose text contains one of the keywords.
 */
class KeywordFilter : DanmakuFilter {
    private val keywords = LinkedHashSet<String>()

    fun addKeyword(keyword: String) {
        if (keyword.isNotEmpty()) keywords.add(keyword)
    }

    /** Replaces every keyword with these. */
    fun setKeywords(newKeywords: Array<String>) {
        keywords.clear()
        newKeywords.forEach { addKeyword(it) }
    }

    override fun filter(danmaku: BaseDanmaku): Boolean {
        val text = danmaku.text.toString()
        return keywords.any { text.contains(it) }
    }
}
