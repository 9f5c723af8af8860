/*
 * Horizontal progress bar with three pieces on the vertical centre line. A reached bar starts at
 * the left padding, the percentage text follows after a gap, and an unreached bar runs after
 * another gap to the right padding. The setters keep progress between 0 and max. When the text is
 * hidden by attribute, the gaps vanish and the bars meet.
 */
package com.core.engine.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.core.engine.R

/**
 * Horizontal progress bar with the percentage written at the end of the reached part:
 * reached bar, "n%", unreached bar.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var progress: Int
    private var max: Int
    private val reachedColor: Int
    private val unreachedColor: Int
    private val reachedHeight: Float
    private val unreachedHeight: Float
    private val textOffset: Float
    private val textVisible: Boolean
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyleAttr, 0)
        progress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0)
        max = a.getInt(R.styleable.NumberProgressBar_progress_max, 100)
        reachedColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241))
        unreachedColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204))
        paint.color = a.getColor(R.styleable.NumberProgressBar_progress_text_color, reachedColor)
        paint.textSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 10 * density)
        reachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 1.5f * density)
        unreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, density)
        textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 3 * density)
        // 0 = visible (the default), 1 = invisible
        textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0
        a.recycle()
    }

    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun getMax(): Int = max

    fun setMax(max: Int) {
        // A max of 0 or less is ignored. Progress above the new max is lowered to it, so 80 with
        // max 50 becomes 50.
        if (max > 0) {
            this.max = max
            progress = progress.coerceAtMost(max)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the tallest of the text line and the two bars, plus vertical padding.
        // resolveSize then honours the parent's exact or at-most height.
        val wanted = maxOf(paint.descent() - paint.ascent(), reachedHeight, unreachedHeight).toInt() +
            paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        // The percentage is an integer rounded down: 7 of 30 gives 700 / 30 = 23%.
        val text = "${progress * 100 / max}%"
        val textWidth = if (textVisible) paint.measureText(text) else 0f
        val gap = if (textVisible) textOffset else 0f
        // The bars share the width left after the text and both gaps: 300 px without padding, 30
        // px text and 9 px gaps leave 252 px.
        val usable = (right - left - textWidth - 2 * gap).coerceAtLeast(0f)
        // With that 252 px, progress 50 of 100 ends the reached bar at 126.
        val reachedEnd = left + usable * progress / max
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // At zero progress no reached bar is drawn, and the text starts one gap from the left.
        if (progress > 0) {
            barPaint.color = reachedColor
            canvas.drawRect(left, centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, barPaint)
        }
        var unreachedStart = reachedEnd
        if (textVisible) {
            val textX = reachedEnd + gap
            canvas.drawText(text, textX, centerY - (paint.descent() + paint.ascent()) / 2, paint)
            unreachedStart = textX + textWidth + gap
        }
        // At full progress the unreached start lands exactly on right, so no unreached bar is
        // drawn.
        if (unreachedStart < right) {
            barPaint.color = unreachedColor
            canvas.drawRect(unreachedStart, centerY - unreachedHeight / 2, right, centerY + unreachedHeight / 2, barPaint)
        }
    }
}
