package com.core.video.weight.danmaku.model.android

import com.core.video.weight.danmaku.filter.DanmakuFilter
import com.core.video.weight.danmaku.filter.KeywordFilter
import com.core.video.weight.danmaku.model.BaseDanmaku

/**
 * The settings a DanmakuView draws with: sizes, speed, transparency, outline, which types show,
 * line and count limits, and the filters.
 */
class DanmakuContext private constructor() {

    /** Makes items of a type. */
    class DanmakuFactory {
        fun createDanmaku(type: Int): BaseDanmaku = BaseDanmaku(type)
    }

    /** Measured text widths by text and size, shared by the views drawing with this context. */
    class DanmakuCache {
        private val widths = HashMap<String, Float>()

        fun get(key: String): Float? = widths[key]

        fun put(key: String, width: Float) {
            if (widths.size > 2000) widths.clear()
            widths[key] = width
        }

        fun clear() = widths.clear()
    }

    val factory = DanmakuFactory()
    val cache = DanmakuCache()

    /** How often frames are drawn: 0 at the display's refresh rate, otherwise every 16 ms. */
    var updateMethod: Byte = 0

    var scaleTextSize = 1f
        private set
    var scrollSpeedFactor = 1f
        private set
    var transparency = 1f
        private set
    /** Outline width in px (style 2); 0 draws none. */
    var strokeWidth = 0f
        private set
    var scrollVisible = true
        private set
    var topVisible = true
        private set
    var bottomVisible = true
        private set
    /** Same text of the same type within DUPLICATE_WINDOW_MS shows once. */
    var duplicateMergingEnabled = false
        private set
    /** Max items on screen: 0 no limit, -1 as many as the lines hold, otherwise that many. */
    var maximumVisibleSize = 0
        private set
    private val maximumLines = HashMap<Int, Int>()
    private val overlappingPrevented = HashMap<Int, Boolean>()
    private val filters = ArrayList<DanmakuFilter>()

    fun setScaleTextSize(scale: Float): DanmakuContext = apply { scaleTextSize = scale }

    fun setScrollSpeedFactor(factor: Float): DanmakuContext = apply { scrollSpeedFactor = factor }

    fun setDanmakuTransparency(alpha: Float): DanmakuContext = apply { transparency = alpha.coerceIn(0f, 1f) }

    /** style 2 draws an outline of value px around the text; 0 draws plain text. */
    fun setDanmakuStyle(style: Int, value: Float): DanmakuContext = apply {
        strokeWidth = if (style == STYLE_STROKEN) value else 0f
    }

    fun setR2LDanmakuVisibility(visible: Boolean): DanmakuContext = apply { scrollVisible = visible }

    fun setFTDanmakuVisibility(visible: Boolean): DanmakuContext = apply { topVisible = visible }

    fun setFBDanmakuVisibility(visible: Boolean): DanmakuContext = apply { bottomVisible = visible }

    fun setDuplicateMergingEnabled(enabled: Boolean): DanmakuContext = apply { duplicateMergingEnabled = enabled }

    fun setMaximumVisibleSizeInScreen(size: Int): DanmakuContext = apply { maximumVisibleSize = size }

    /** Max lines per type; null lifts every limit. */
    fun setMaximumLines(lines: Map<Int, Int>?): DanmakuContext = apply {
        maximumLines.clear()
        if (lines != null) maximumLines.putAll(lines)
    }

    /** Per type: true keeps items of that type from being drawn over each other. */
    fun preventOverlapping(prevent: Map<Int, Boolean>?): DanmakuContext = apply {
        overlappingPrevented.clear()
        if (prevent != null) overlappingPrevented.putAll(prevent)
    }

    fun addFilter(filter: DanmakuFilter): DanmakuContext = apply { if (!filters.contains(filter)) filters.add(filter) }

    /** Replaces the keywords of the keyword filters; empty removes every keyword rule. */
    fun setKeywordBlackList(keywords: Array<String>): DanmakuContext = apply {
        filters.filterIsInstance<KeywordFilter>().forEach { it.setKeywords(keywords) }
    }

    fun maximumLinesOf(type: Int): Int = maximumLines[type] ?: 0

    fun isOverlappingPrevented(type: Int): Boolean = overlappingPrevented[type] ?: false

    fun isVisibleType(type: Int): Boolean = when (type) {
        BaseDanmaku.TYPE_FIX_TOP -> topVisible
        BaseDanmaku.TYPE_FIX_BOTTOM -> bottomVisible
        else -> scrollVisible
    }

    fun isFiltered(danmaku: BaseDanmaku): Boolean = filters.any { it.filter(danmaku) }

    companion object {
        const val STYLE_STROKEN = 2
        const val DUPLICATE_WINDOW_MS = 5000L

        @JvmStatic
        fun create(): DanmakuContext = DanmakuContext()
    }
}
