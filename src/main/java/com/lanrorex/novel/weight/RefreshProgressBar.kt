/*
 * Animates itself from onDraw. Each frame paints the background, draws a segment one third of the
 * width at a position set by progress, then advances progress and schedules the next frame while
 * the view is visible and attached. progress wraps modulo maxProgress, so the segment keeps
 * sweeping from just off the left edge towards the right.
 */
package com.lanrorex.novel.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lanrorex.novel.R

/**
 * A thin bar that runs while it is shown (a search in progress): a segment of [fontColor] sweeps
 * over [bgColor] by [speed] units of [maxProgress] per frame (attributes of RefreshProgressBar).
 */
class RefreshProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bgColor = Color.TRANSPARENT
    private var fontColor = Color.GRAY
    private var maxProgress = 100
    private var speed = 2
    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RefreshProgressBar, defStyleAttr, 0)
        bgColor = a.getColor(R.styleable.RefreshProgressBar_bg_color, bgColor)
        fontColor = a.getColor(R.styleable.RefreshProgressBar_font_color, fontColor)
        // Both values are at least 1, so the division and modulo in onDraw never meet zero.
        maxProgress = a.getInt(R.styleable.RefreshProgressBar_max_progress, maxProgress).coerceAtLeast(1)
        speed = a.getInt(R.styleable.RefreshProgressBar_speed, speed).coerceAtLeast(1)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = bgColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        val segment = width / 3f
        // start runs from -segment at progress 0 towards width. For example, width 300, segment
        // 100 and progress 50 of 100 give (400*50/100) - 100 = 100.
        val start = (width + segment) * progress / maxProgress - segment
        paint.color = fontColor
        canvas.drawRect(start, 0f, start + segment, height.toFloat(), paint)
        // A hidden or detached view stops requesting frames; the loop resumes on the next draw.
        if (visibility == VISIBLE && isAttachedToWindow) {
            progress = (progress + speed) % maxProgress
            postInvalidateOnAnimation()
        }
    }
}
