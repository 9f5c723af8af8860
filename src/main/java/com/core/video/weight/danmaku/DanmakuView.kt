/*
 * Holds the time-sorted items from prepare and runs a tick on the main handler. Each tick
 * (onFrame) reads the clock, asks layoutItems which items are due and which line each takes,
 * stores them in onScreen, reports to the callback and invalidates. onDraw then places every
 * onScreen item from its line and its progress through its show time. The tick runs only after
 * prepare and while not paused, so seekTo or resume must follow prepare before anything is drawn.
 * pause, release and detaching stop the tick.
 */
package com.core.video.weight.danmaku

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.core.video.weight.danmaku.controller.DanmakuCallbacks
import com.core.video.weight.danmaku.model.BaseDanmaku
import com.core.video.weight.danmaku.model.DanmakuFrame
import com.core.video.weight.danmaku.model.android.DanmakuContext

/**
 * Draws the danmaku items due at its clock: scrolling ones cross the view, top and bottom ones
 * stay centred for a while. The clock runs from a seek until a pause; it follows the player
 * because the player's owner seeks, pauses and resumes it.
 */
open class DanmakuView : View {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Ticks and onPrepared are posted here, so they run on the main thread whichever thread posts
     * them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var danmakuContext: DanmakuContext = DanmakuContext.create()
    private var callback: DanmakuCallbacks.DanmakuCallbackListener? = null
    private val items = ArrayList<BaseDanmaku>()
    /**
     * Items placed by the latest tick. onDraw draws exactly these, and the next layoutItems keeps
     * their lines.
     */
    private var onScreen: List<BaseDanmaku> = emptyList()
    /**
     * Items already reported through onDanmakuShown, compared by identity because BaseDanmaku
     * doesn't override equals. Each item is reported once until a seek or prepare clears the set.
     */
    private val shownItems = HashSet<BaseDanmaku>()

    private var prepared = false
    private var paused = true
    private var shown = true
    private var drawingCacheEnabled = false
    /**
     * True while a tick is posted. It keeps show, resume, addDanmaku and onFrame from stacking
     * several ticks.
     */
    private var scheduled = false
    /**
     * Clock value in ms of the video at the last seek or pause. While the clock runs, the uptime
     * elapsed since startUptime is added to it.
     */
    private var baseTime = 0L
    private var startUptime = 0L

    private val tick = Runnable { onFrame() }

    fun setCallback(listener: DanmakuCallbacks.DanmakuCallbackListener?) {
        callback = listener
    }

    /** Keeps measured text widths in the context's cache instead of measuring every frame. */
    fun enableDrawingCache(enabled: Boolean) {
        drawingCacheEnabled = enabled
    }

    /** Loads the parsed items; onPrepared follows on the main thread. The clock stays paused at 0. */
    fun prepare(parser: DanmakuParser, context: DanmakuContext) {
        // Any running tick is stopped first. The clock restarts paused at 0, so a seek made before
        // prepare doesn't carry over.
        danmakuContext = context
        stopFrames()
        items.clear()
        items.addAll(parser.parse(context))
        onScreen = emptyList()
        shownItems.clear()
        baseTime = 0
        paused = true
        prepared = true
        // Posted rather than called directly, so the listener runs after prepare returns and may
        // seek or resume from inside it.
        mainHandler.post { callback?.onPrepared() }
    }

    fun isPrepared(): Boolean = prepared

    fun isPaused(): Boolean = paused

    /** The clock, in ms of the video. */
    val currentTime: Long
        get() = if (paused || !prepared) baseTime else baseTime + (SystemClock.uptimeMillis() - startUptime)

    /** Sets the clock to ms and runs it from there. */
    fun seekTo(ms: Long) {
        baseTime = ms
        // Restarting the uptime base makes the clock read exactly ms now. For example,
        // seekTo(60000) followed by 500 ms of running reads 60500.
        startUptime = SystemClock.uptimeMillis()
        // Items from before the seek are dropped, so each item at the new time gets a fresh line
        // and is reported shown again.
        onScreen = emptyList()
        shownItems.clear()
        // Before prepare, the value is stored but the clock stays stopped.
        if (prepared) {
            paused = false
            scheduleFrame()
        }
    }

    fun pause() {
        if (paused) return
        // The elapsed time is folded into baseTime before paused is set, because currentTime stops
        // adding elapsed time once paused is true. Swapping these two lines would lose the time
        // run since the last seek or resume.
        baseTime = currentTime
        paused = true
        stopFrames()
    }

    open fun resume() {
        if (!prepared || !paused) return
        // Restarting the uptime base leaves the paused span out of the clock.
        startUptime = SystemClock.uptimeMillis()
        paused = false
        scheduleFrame()
    }

    fun show() {
        shown = true
        if (prepared && !paused) scheduleFrame()
    }

    /** Clears the screen; the clock keeps running. */
    fun hide() {
        shown = false
        // onFrame lays out nothing while shown is false. Items that come due during the hide are
        // not replayed on show; they reappear only if they are still within their show time.
        onScreen = emptyList()
        invalidate()
    }

    /** Adds an item to those loaded, at its time. */
    fun addDanmaku(danmaku: BaseDanmaku) {
        // Keeps items sorted by time, which the binary search in layoutItems needs. The search may
        // land anywhere in a run of equal times, so the loop steps past the run and the new item
        // goes after items with the same time. For example, times [1000, 2000, 2000, 3000] and a
        // new 2000 insert at index 3.
        var index = items.binarySearchBy(danmaku.time) { it.time }
        if (index < 0) index = -index - 1
        while (index < items.size && items[index].time <= danmaku.time) index++
        items.add(index, danmaku)
        if (prepared && !paused) scheduleFrame()
    }

    /** Stops and forgets every item. */
    open fun release() {
        stopFrames()
        prepared = false
        paused = true
        baseTime = 0
        items.clear()
        shownItems.clear()
        onScreen = emptyList()
        invalidate()
    }

    private fun scheduleFrame() {
        if (scheduled) return
        scheduled = true
        mainHandler.postDelayed(tick, frameInterval())
    }

    private fun stopFrames() {
        // Cleared together with removing the tick, so a later scheduleFrame can post again.
        scheduled = false
        mainHandler.removeCallbacks(tick)
    }

    /** Method 0 follows the display's refresh rate; any other a fixed 16 ms. */
    private fun frameInterval(): Long {
        // For example, a 60 Hz display gives 1000/60 = 16 ms and a 120 Hz display gives 8 ms.
        // display is null while the view is detached, which falls back to FRAME_MS.
        if (danmakuContext.updateMethod.toInt() != 0) return FRAME_MS
        val rate = display?.refreshRate ?: 0f
        return if (rate > 0f) (1000f / rate).toLong().coerceAtLeast(1) else FRAME_MS
    }

    private fun onFrame() {
        // Cleared first so the scheduleFrame at the end can post the next tick. Returning early
        // while paused or unprepared ends the tick loop.
        scheduled = false
        if (!prepared || paused) return
        val now = currentTime
        val before = onScreen
        // While hidden, nothing is laid out, so the items passed over get no line and are never
        // reported.
        onScreen = if (shown) layoutItems(now) else emptyList()
        for (item in onScreen) {
            if (shownItems.add(item)) callback?.onDanmakuShown(item)
        }
        callback?.onFrameUpdated(DanmakuFrame(now, onScreen))
        // Fires on the tick where the screen goes from some items to none and no item is still
        // ahead. Items are sorted, so the last one has the latest time.
        if (before.isNotEmpty() && onScreen.isEmpty() && (items.isEmpty() || items.last().time < now)) {
            callback?.onDrawingFinished()
        }
        invalidate()
        scheduleFrame()
    }

    /**
     * coerceAtLeast(1) keeps progressOf from dividing by zero when the speed factor is 0. For
     * example, a factor of 1.5 gives 5700 ms.
     */
    private fun durationOf(item: BaseDanmaku): Long =
        if (item.isScroll) (SCROLL_MS * danmakuContext.scrollSpeedFactor).toLong().coerceAtLeast(1) else FIXED_MS

    /**
     * For example, file size 25 at density 2 and scale 1 draws at 25 × 2 × 0.6 = 30 px.
     */
    private fun textSizeOf(item: BaseDanmaku): Float =
        item.textSize * resources.displayMetrics.density * 0.6f * danmakuContext.scaleTextSize

    private fun lineHeightOf(item: BaseDanmaku): Float = textSizeOf(item) + item.padding * 2 + LINE_GAP

    private fun widthOf(item: BaseDanmaku): Float {
        val size = textSizeOf(item)
        // With the cache on, the width stored on the item is returned first, before the shared
        // cache or the paint is consulted.
        if (drawingCacheEnabled && item.measuredWidth >= 0) return item.measuredWidth
        // The size is part of the key because the same text measures differently at each size.
        val key = "$size|${item.text}"
        val width = (if (drawingCacheEnabled) danmakuContext.cache.get(key) else null) ?: run {
            paint.textSize = size
            (paint.measureText(item.text.toString()) + item.padding * 2).also {
                if (drawingCacheEnabled) danmakuContext.cache.put(key, it)
            }
        }
        if (drawingCacheEnabled) item.measuredWidth = width
        return width
    }

    /** Progress of an item across its show time, 0 to 1. */
    private fun progressOf(item: BaseDanmaku, now: Long): Float = (now - item.time).toFloat() / durationOf(item)

    private fun layoutItems(now: Long): List<BaseDanmaku> {
        // Items older than this window can no longer be on screen. The window is the longer of the
        // scroll and fixed show times; for example, 3800 ms at factor 1 is raised to 4000.
        val longest = (SCROLL_MS * danmakuContext.scrollSpeedFactor).toLong().coerceAtLeast(FIXED_MS)
        // Starts at the first item with time ≥ now − longest. The search may land inside a run of
        // equal times, so the loop walks back to the start of the run. For example, now 10000
        // starts at the first item from 6000 on.
        var start = items.binarySearchBy(now - longest) { it.time }
        if (start < 0) start = -start - 1
        while (start > 0 && items[start - 1].time >= now - longest) start--
        val kept = onScreen.toHashSet()
        val result = ArrayList<BaseDanmaku>()
        // The latest item placed on each (type, line), which findLine reads to decide whether a
        // line is free. Items arrive in time order, so later items overwrite earlier ones.
        val lastOnLine = HashMap<Long, BaseDanmaku>()
        val limit = visibleLimit()
        for (i in start until items.size) {
            val item = items[i]
            if (item.time > now) break
            // An expired item loses its line, so it counts as unplaced.
            if (now - item.time >= durationOf(item)) {
                item.line = -1
                continue
            }
            if (!danmakuContext.isVisibleType(item.type) || danmakuContext.isFiltered(item)) continue
            // Only items already accepted this tick are compared, so of two equal texts within
            // DUPLICATE_WINDOW_MS the earlier one shows.
            if (danmakuContext.duplicateMergingEnabled && result.any {
                    it.type == item.type && it.text.toString() == item.text.toString() &&
                            item.time - it.time < DanmakuContext.DUPLICATE_WINDOW_MS
                }) continue
            if (item !in kept) {
                // limit in 1..result.size means a positive limit has already been reached; a limit
                // of 0 means no limit. Items with priority above 0, or sent live, are still
                // placed.
                if (limit in 1..result.size && item.priority <= 0 && !item.isLive) continue
                item.line = findLine(item, now, lastOnLine)
                // A result of -1 from findLine leaves the item off this tick. It is tried again on
                // each later tick while it is still within its show time.
                if (item.line < 0) continue
            }
            lastOnLine[lineKey(item)] = item
            result.add(item)
        }
        return result
    }

    private fun visibleLimit(): Int {
        val max = danmakuContext.maximumVisibleSize
        if (max != -1) return max
        // Automatic: as many as the lines hold, twice over for scrolling ones.
        val lines = if (height > 0) (height / (25 * resources.displayMetrics.density * 0.6f + LINE_GAP)).toInt() else 0
        // For example, a height of 600 at density 2 gives 600 / (30 + 4) = 17 lines and a limit of
        // 34. An unmeasured view gives 0, which means no limit.
        return if (lines > 0) lines * 2 else 0
    }

    /**
     * The type goes in the upper 32 bits and the line in the lower 32, so each type has its own
     * set of lines. The mask keeps a negative line out of the type bits. findLine builds the same
     * key for lines ≥ 0.
     */
    private fun lineKey(item: BaseDanmaku): Long = (item.type.toLong() shl 32) or (item.line.toLong() and 0xffffffffL)

    /** A free line for a new item, or -1 when its type may not overlap and every line is taken. */
    private fun findLine(item: BaseDanmaku, now: Long, lastOnLine: Map<Long, BaseDanmaku>): Int {
        val lineHeight = lineHeightOf(item)
        // An unmeasured view has no height bound; the loop's cap of 1000 then ends the search.
        val byHeight = if (height > 0) (height / lineHeight).toInt().coerceAtLeast(1) else Int.MAX_VALUE
        // A type with no configured limit (0) is bounded by height alone.
        val byLimit = danmakuContext.maximumLinesOf(item.type).takeIf { it > 0 } ?: Int.MAX_VALUE
        val lines = minOf(byHeight, byLimit)
        var line = 0
        while (line < lines) {
            val key = (item.type.toLong() shl 32) or line.toLong()
            // A line with nothing placed on it this tick is free at once.
            val last = lastOnLine[key] ?: return line
            // Only scrolling items can share a line. A top or bottom line stays taken while its
            // item shows.
            if (item.isScroll) {
                // Free once the last item's tail has come fully into view.
                val lastWidth = widthOf(last)
                // For example, with a view width of 1000 and a last item 200 px wide and 10%
                // through: 0.1 × 1200 = 120 px travelled, which is less than 204, so the line is
                // still taken.
                val travelled = progressOf(last, now) * (width + lastWidth)
                if (travelled >= lastWidth + LINE_GAP) return line
            }
            line++
            if (line > 1000) break
        }
        return if (danmakuContext.isOverlappingPrevented(item.type)) -1 else 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!shown) return
        val now = currentTime
        // Maps transparency from 0..1 onto alpha 0..255; for example, 0.5 gives 127.
        val alpha = (danmakuContext.transparency * 255).toInt()
        for (item in onScreen) {
            val size = textSizeOf(item)
            val itemWidth = widthOf(item)
            val lineHeight = lineHeightOf(item)
            val x = when (item.type) {
                // Left-to-right items start fully off the left edge at progress 0 and leave past
                // the right edge at 1. Right-to-left items (the else branch) move from x = width
                // to −itemWidth; for example, width 1000, item 200 and progress 0.5 give 400.
                BaseDanmaku.TYPE_SCROLL_LR -> -itemWidth + progressOf(item, now) * (width + itemWidth)
                BaseDanmaku.TYPE_FIX_TOP, BaseDanmaku.TYPE_FIX_BOTTOM -> (width - itemWidth) / 2
                else -> width - progressOf(item, now) * (width + itemWidth)
            } + item.padding
            paint.textSize = size
            val y = if (item.type == BaseDanmaku.TYPE_FIX_BOTTOM) {
                // Bottom items stack upward from the bottom edge, and subtracting descent keeps
                // descenders inside the view. Other items stack down from the top, with the
                // baseline one text size below the line's top.
                height - item.line * lineHeight - item.padding - paint.descent()
            } else {
                item.line * lineHeight + item.padding + size
            }
            paint.textSize = size
            // The outline is drawn first and the fill is drawn over it, so only the stroke's outer
            // half shows around the text.
            if (danmakuContext.strokeWidth > 0) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = danmakuContext.strokeWidth / 4
                paint.color = if (item.borderColor != 0) item.borderColor else Color.BLACK
                // Alpha is set after the colour, because setting a colour replaces the paint's
                // alpha.
                paint.alpha = alpha
                canvas.drawText(item.text.toString(), x, y, paint)
            }
            paint.style = Paint.Style.FILL
            paint.color = item.textColor
            paint.alpha = alpha
            canvas.drawText(item.text.toString(), x, y, paint)
        }
    }

    /** The texts of the items on screen, as a drawn label's description ("a | b"); null when none. */
    override fun getContentDescription(): CharSequence? =
        onScreen.map { it.text.toString() }.filter { it.isNotEmpty() }.joinToString(" | ").ifEmpty { null }

    override fun onDetachedFromWindow() {
        // Stops the tick so no frame stays posted for a detached view. The clock reads uptime, so
        // it keeps advancing meanwhile, and onAttachedToWindow restarts the tick at the current
        // time.
        stopFrames()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (prepared && !paused) scheduleFrame()
    }

    companion object {
        /** Time a scrolling item takes to cross, before the speed factor. */
        const val SCROLL_MS = 3800L
        /** Time a top or bottom item stays. */
        const val FIXED_MS = 4000L
        /**
         * Fallback tick interval when frames don't follow the display, about 60 frames a second.
         */
        private const val FRAME_MS = 16L
        /**
         * Pixels between lines, and the gap a scrolling item must leave behind the previous item
         * on its line.
         */
        private const val LINE_GAP = 4f
    }
}
