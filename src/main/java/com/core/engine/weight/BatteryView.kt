/*
 * Custom view that draws a battery on each onDraw. It draws a stroked rounded outline, a filled
 * head against the right edge, a fill bar sized by the current fraction, and the level number
 * centred in the body. Sizes and colours come from XML attributes with density-based defaults.
 * Colours can be changed at runtime and restored to the XML values. The fill follows progress
 * unless a non-negative charging fraction is set, while the text always shows progress.
 */
package com.core.engine.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.core.engine.R

/**
 * A battery: outline, head on the right and a fill for the level, with the level as text inside.
 * While charging, [setChargingFraction] drives the fill instead of the level.
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var outerColor: Int
    private var innerColor: Int
    private var textColor: Int
    private val defaultOuterColor: Int
    private val defaultInnerColor: Int
    private val defaultTextColor: Int
    private val outerStroke: Float
    private val outerRadius: Float
    private val innerMargin: Float
    private val innerRadius: Float
    private val headerWidth: Float
    private val headerHeight: Float
    private val headerRadius: Float
    private var progress: Int
    /**
     * -1 means not charging, so onDraw uses progress for the fill.
     */
    private var chargingFraction = -1f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BatteryView, defStyleAttr, 0)
        defaultOuterColor = a.getColor(R.styleable.BatteryView_outer_color, Color.WHITE)
        defaultInnerColor = a.getColor(R.styleable.BatteryView_inner_color, Color.WHITE)
        defaultTextColor = a.getColor(R.styleable.BatteryView_android_textColor, Color.BLACK)
        paint.textSize = a.getDimension(R.styleable.BatteryView_android_textSize, 8 * density)
        progress = a.getInt(R.styleable.BatteryView_android_progress, 0)
        outerStroke = a.getDimension(R.styleable.BatteryView_outer_stroke, density)
        outerRadius = a.getDimension(R.styleable.BatteryView_outer_radius, 2 * density)
        innerMargin = a.getDimension(R.styleable.BatteryView_inner_margin, density)
        innerRadius = a.getDimension(R.styleable.BatteryView_inner_radius, density)
        headerWidth = a.getDimension(R.styleable.BatteryView_header_width, 2 * density)
        headerHeight = a.getDimension(R.styleable.BatteryView_header_height, 5 * density)
        headerRadius = a.getDimension(R.styleable.BatteryView_header_radius, density)
        a.recycle()
        outerColor = defaultOuterColor
        innerColor = defaultInnerColor
        textColor = defaultTextColor
    }

    /** Battery level, 0 to 100. */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress(): Int = progress

    /** Colours of the outline and head, of the fill, and of the level text. */
    fun setBatteryColor(outerColor: Int, innerColor: Int, textColor: Int) {
        this.outerColor = outerColor
        this.innerColor = innerColor
        this.textColor = textColor
        invalidate()
    }

    /** Back to the colours from the layout. */
    fun resetBatteryColor() {
        setBatteryColor(defaultOuterColor, defaultInnerColor, defaultTextColor)
    }

    /** Fill fraction (0 to 1) while charging; a negative value shows the level again. */
    fun setChargingFraction(fraction: Float) {
        chargingFraction = fraction
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The head takes the rightmost headerWidth pixels: width 40 and head 4 give a body ending
        // at x = 36.
        val bodyRight = width - headerWidth
        // Outline
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outerStroke
        paint.color = outerColor
        // A stroke is centred on its path, so insetting by half the stroke keeps the whole outline
        // inside the view.
        val half = outerStroke / 2
        rect.set(half, half, bodyRight - half, height - half)
        canvas.drawRoundRect(rect, outerRadius, outerRadius, paint)
        // Head
        paint.style = Paint.Style.FILL
        // The head reuses outerColor, which is still on the paint from the outline.
        val headTop = (height - headerHeight) / 2
        rect.set(bodyRight, headTop, width.toFloat(), headTop + headerHeight)
        canvas.drawRoundRect(rect, headerRadius, headerRadius, paint)
        // Fill
        val fraction = if (chargingFraction >= 0f) chargingFraction.coerceAtMost(1f) else progress / 100f
        val inset = outerStroke + innerMargin
        // The fill is inset by stroke plus margin on both sides. With body 36, stroke 2 and margin
        // 2 it is 36 - 8 = 28 wide, so progress 50 fills 14 px. It is clamped at 0 when the view
        // is too small.
        val innerWidth = (bodyRight - 2 * inset).coerceAtLeast(0f)
        paint.color = innerColor
        rect.set(inset, inset, inset + innerWidth * fraction, height - inset)
        canvas.drawRoundRect(rect, innerRadius, innerRadius, paint)
        // Level text
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER
        // Ascent is negative and descent positive, so subtracting their mean from the middle
        // centres the text vertically.
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        // The text is centred on the body rather than the whole width, so the head does not push
        // the number right.
        canvas.drawText(progress.toString(), bodyRight / 2, baseline, paint)
    }
}
