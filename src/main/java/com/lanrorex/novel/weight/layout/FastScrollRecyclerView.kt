/*
 * Draws a track and thumb over the list after the RecyclerView has drawn, placing the thumb by the
 * vertical scroll offset. A DOWN near the thumb is intercepted and sets dragging, which routes
 * later moves to onTouchEvent. There, the finger's height picks an adapter position to jump to,
 * and UP or CANCEL ends the drag. dragging and thumbRect are shared by drawing and touch handling:
 * the hit test uses the thumb bounds from the last draw, and the thumb colour shows whether a drag
 * is active.
 */
package com.lanrorex.novel.weight.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrorex.novel.R
import com.lanrorex.novel.utils.DensityUtils

/**
 * A RecyclerView with a scroll track and a thumb on its right edge; dragging the thumb scrolls the
 * list to the matching position. Colours come from the fastScroll* attributes or the setters.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var thumbColor = Color.GRAY
    private var thumbInactiveColor = Color.LTGRAY
    private var trackColor = Color.TRANSPARENT
    private var popupBgColor = Color.GRAY
    private var popupTextColor = Color.WHITE
    private var thumbEnabled = true
    private var dragging = false

    /**
     * Pixel sizes converted from 6 dp and 48 dp at construction.
     */
    private val thumbWidth = DensityUtils.dp2px(context, 6f)
    private val thumbHeight = DensityUtils.dp2px(context, 48f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbRect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FastScrollRecyclerView, defStyleAttr, 0)
        thumbEnabled = a.getBoolean(R.styleable.FastScrollRecyclerView_fastScrollThumbEnabled, true)
        thumbColor = a.getColor(R.styleable.FastScrollRecyclerView_fastScrollThumbColor, thumbColor)
        thumbInactiveColor = a.getColor(R.styleable.FastScrollRecyclerView_fastScrollThumbInactiveColor, thumbInactiveColor)
        trackColor = a.getColor(R.styleable.FastScrollRecyclerView_fastScrollTrackColor, trackColor)
        popupBgColor = a.getColor(R.styleable.FastScrollRecyclerView_fastScrollPopupBgColor, popupBgColor)
        popupTextColor = a.getColor(R.styleable.FastScrollRecyclerView_fastScrollPopupTextColor, popupTextColor)
        a.recycle()
    }

    fun setPopupBgColor(color: Int) {
        popupBgColor = color
        invalidate()
    }

    fun setPopupTextColor(color: Int) {
        popupTextColor = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbColor = color
        invalidate()
    }

    fun setThumbInactiveColor(color: Int) {
        thumbInactiveColor = color
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackColor = color
        invalidate()
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        if (!thumbEnabled) return
        // range is how far the list can scroll; if nothing overflows, neither the track nor the
        // thumb is drawn.
        val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
        if (range <= 0) return
        val right = width.toFloat()
        val left = right - thumbWidth
        paint.color = trackColor
        c.drawRect(left, 0f, right, height.toFloat(), paint)
        // The thumb travels over height - thumbHeight. For example, height 1000, thumb 100 and
        // offset 250 of range 500 put its top at 900*250/500 = 450.
        val top = (height - thumbHeight) * computeVerticalScrollOffset() / range
        thumbRect.set(left, top, right, top + thumbHeight)
        paint.color = if (dragging) thumbColor else thumbInactiveColor
        // A corner radius of half the width rounds the thumb's ends.
        c.drawRoundRect(thumbRect, thumbWidth / 2, thumbWidth / 2, paint)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The hit area extends three thumb widths in from the right edge and, vertically, covers
        // the thumb's last drawn bounds.
        if (e.action == MotionEvent.ACTION_DOWN && thumbEnabled &&
            e.x >= width - thumbWidth * 3 && e.y >= thumbRect.top && e.y <= thumbRect.bottom
        ) {
            dragging = true
            // Intercepting takes the gesture from the child views, so the following events reach
            // onTouchEvent.
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Outside a drag, the list scrolls as usual.
        if (!dragging) return super.onTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // With no adapter or no items, a move only redraws.
                val count = adapter?.itemCount ?: 0
                if (count > 0) {
                    // The position follows the finger's fraction of the view height, not the thumb
                    // offset: with 200 items and y at 25% of the height, it is (199*0.25).toInt()
                    // = 49. scrollToPositionWithOffset puts that item at the top; other layout
                    // managers fall back to scrollToPosition.
                    val fraction = (e.y / height).coerceIn(0f, 1f)
                    val position = ((count - 1) * fraction).toInt()
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
                        ?: scrollToPosition(position)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing dragging returns the thumb to its inactive colour on the redraw.
                dragging = false
                invalidate()
            }
        }
        // Every event during a drag is consumed.
        return true
    }
}
