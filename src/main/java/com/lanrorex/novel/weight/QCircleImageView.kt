/*
 * Draws the image clipped to a circle centred in the padded area. The background disc is drawn
 * first, then the ImageView's own drawing under a circular clip, then the border stroke on top.
 * The radius comes from the smaller padded side. With borderOverlay the image fills the whole
 * circle and the border covers its edge; otherwise the image circle shrinks by the border width.
 * Values come from the styled attributes, and each setter redraws after changing one.
 */
package com.lanrorex.novel.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lanrorex.novel.R
import kotlin.math.min

/**
 * An image shown in a circle, over a circle background colour, with an optional border
 * (attributes civ_border_width, civ_border_color, civ_border_overlay, civ_circle_background_color).
 */
class QCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var borderWidth = 0
    private var borderColor = Color.BLACK
    private var borderOverlay = false
    private var circleBackgroundColor = Color.TRANSPARENT

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val clipPath = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.QCircleImageView, defStyleAttr, 0)
        borderWidth = a.getDimensionPixelSize(R.styleable.QCircleImageView_civ_border_width, 0)
        borderColor = a.getColor(R.styleable.QCircleImageView_civ_border_color, Color.BLACK)
        borderOverlay = a.getBoolean(R.styleable.QCircleImageView_civ_border_overlay, false)
        circleBackgroundColor = a.getColor(R.styleable.QCircleImageView_civ_circle_background_color, Color.TRANSPARENT)
        a.recycle()
    }

    fun setCircleBackgroundColor(color: Int) {
        circleBackgroundColor = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = (paddingLeft + width - paddingRight) / 2f
        val cy = (paddingTop + height - paddingBottom) / 2f
        // For example, a 100x80 view with 10 px padding on every side gives an outer radius of
        // min(80, 60)/2 = 30.
        val outer = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        // Nothing is drawn when the padding leaves no room.
        if (outer <= 0) return
        val inner = if (borderOverlay) outer else outer - borderWidth
        backgroundPaint.color = circleBackgroundColor
        // A transparent background skips drawing the disc.
        if (circleBackgroundColor != Color.TRANSPARENT) canvas.drawCircle(cx, cy, inner, backgroundPaint)
        clipPath.reset()
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        // super.onDraw paints the drawable, now confined to the clip circle.
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            // The stroke is centred on its path, so a radius of outer - borderWidth/2 keeps the
            // whole border within outer; with width 4 and outer 30, it spans radii 26 to 30.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint)
        }
    }
}
