/*
 * Draws the reading page through a PageListener and runs page turns. A turn paints the current
 * page into a bitmap, asks the loader to advance, then animates that bitmap away against the
 * loader's new page for 300 ms. Touch handling tells a centre tap, a side tap and a swipe apart on
 * ACTION_UP and calls turnPage, which also reports to the TouchListener. fromPage, turnNext and
 * progress are shared by turnPage and onDraw, and onDraw draws a transition only while fromPage is
 * set and progress is below 1. Until getPageLoader has set a loader, onDraw draws nothing and
 * turnPage returns false.
 */
package com.lanrorex.novel.page

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.lanrorex.novel.bean.NovelBean
import kotlin.math.abs

/**
 * The reading surface: its [PageListener] lays the chapter out and draws the current page; the view
 * turns pages on a tap at the sides or a swipe, animated as the loader's [PageMode] says, and tells
 * its [TouchListener] about touches, centre taps and turns.
 */
class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface TouchListener {
        /** A touch arrived; false consumes it (for instance to close a menu). */
        fun onTouch(): Boolean

        fun onCenterClick()

        fun onPrevPage()

        fun onNextPage()

        /** A turn was asked for but there was no page to turn to. */
        fun onCancel()
    }

    /**
     * Set by getPageLoader; each call replaces the previous loader.
     */
    private var pageLoader: PageListener? = null
    private var touchListener: TouchListener? = null

    /**
     * Movement below this distance on both axes counts as a tap rather than a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /** The page being turned away from, while a turn animates. */
    private var fromPage: Bitmap? = null
    /**
     * Direction of the running animation; onDraw uses it to choose the translation sign.
     */
    private var turnNext = true
    /**
     * Fraction of the turn animation, 0 to 1; at 1, its initial value, onDraw draws only the plain
     * page.
     */
    private var progress = 1f
    private var animator: ValueAnimator? = null

    /** The loader for [novelBean]: local TXT books read their file, others the chapter cache. */
    fun getPageLoader(novelBean: NovelBean): PageListener {
        val loader = if (novelBean.isLocal) LocalPageLoader(this, novelBean) else ChapterPageLoader(this, novelBean)
        pageLoader = loader
        // If the view is already laid out, the loader is sized now; otherwise onSizeChanged sizes
        // it later.
        if (width > 0 && height > 0) loader.prepareDisplay(width, height)
        return loader
    }

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }

    /** Redraws the current page. */
    fun drawCurPage() {
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each size change lays the page out again for the new dimensions.
        pageLoader?.prepareDisplay(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val loader = pageLoader ?: return
        val from = fromPage
        // If no turn is in flight or the animation has finished, only the current page is drawn.
        if (from == null || progress >= 1f) {
            loader.drawPage(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        // A turn to the next page moves content towards negative x or y (left or up); a turn back
        // moves it the other way.
        val sign = if (turnNext) -1 else 1
        when (loader.pageMode) {
            PageMode.SCROLL -> {
                canvas.save()
                // The old page moves by sign*h*progress and the new page follows one screen height
                // behind at sign*h*(progress-1). With turnNext, progress 0.25 and an 800 px view,
                // the old page sits at -200 and the new one at +600, so together they fill the
                // view.
                canvas.translate(0f, sign * h * progress)
                canvas.drawBitmap(from, 0f, 0f, null)
                canvas.restore()
                canvas.save()
                canvas.translate(0f, sign * h * (progress - 1))
                loader.drawPage(canvas)
                canvas.restore()
            }
            PageMode.SLIDE -> {
                canvas.save()
                // Same layout as SCROLL, applied horizontally.
                canvas.translate(sign * w * progress, 0f)
                canvas.drawBitmap(from, 0f, 0f, null)
                canvas.restore()
                canvas.save()
                canvas.translate(sign * w * (progress - 1), 0f)
                loader.drawPage(canvas)
                canvas.restore()
            }
            else -> {
                // COVER and SIMULATION: the upper page moves over the lower one.
                if (turnNext) {
                    // Next: the new page lies still underneath while the old one slides off to the
                    // left, by -w*progress.
                    loader.drawPage(canvas)
                    canvas.save()
                    canvas.translate(-w * progress, 0f)
                    canvas.drawBitmap(from, 0f, 0f, null)
                    canvas.restore()
                } else {
                    // Previous: the old page stays put while the new one slides in from -w and
                    // reaches 0 at progress 1.
                    canvas.drawBitmap(from, 0f, 0f, null)
                    canvas.save()
                    canvas.translate(-w * (1 - progress), 0f)
                    loader.drawPage(canvas)
                    canvas.restore()
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Compares event.action rather than actionMasked, so pointer-down and pointer-up of extra
        // fingers match neither branch.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // A listener that returns false swallows the gesture: no tap or turn happens, and
                // performClick is skipped.
                if (touchListener?.onTouch() == false) return true
                val dx = event.x - downX
                val dy = event.y - downY
                val scroll = pageLoader?.pageMode == PageMode.SCROLL
                if (abs(dx) < touchSlop && abs(dy) < touchSlop) {
                    // The centre is the middle third on both axes. On a 1080x1920 view, for
                    // example, x must lie in (360, 720) and y in (640, 1280).
                    val centre = event.x > width / 3f && event.x < width * 2 / 3f &&
                            event.y > height / 3f && event.y < height * 2 / 3f
                    when {
                        centre -> touchListener?.onCenterClick()
                        // In SCROLL mode the lower half of the view turns forward and the upper
                        // half back; in other modes the right half turns forward.
                        scroll -> turnPage(event.y >= height / 2f)
                        else -> turnPage(event.x >= width / 2f)
                    }
                } else if (scroll) {
                    // In SCROLL mode an upward swipe (dy < 0) goes to the next page; in other
                    // modes a leftward swipe (dx < 0) does.
                    turnPage(dy < 0)
                } else {
                    turnPage(dx < 0)
                }
                performClick()
            }
        }
        // Every event is consumed, so the view receives the rest of the gesture after DOWN.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Turns to the next page ([next]) or the previous one, animating in the loader's mode. */
    fun turnPage(next: Boolean): Boolean {
        val loader = pageLoader ?: return false
        // The listener is told before the loader tries the turn, so it hears onNextPage or
        // onPrevPage even when onCancel follows.
        if (next) touchListener?.onNextPage() else touchListener?.onPrevPage()
        // The current page is captured before next() or prev() changes it, and becomes the
        // outgoing page of the animation.
        val snapshot = snapshot(loader)
        val turned = if (next) loader.next() else loader.prev()
        if (!turned) {
            // When there is no page to turn to, the unused snapshot is freed and the view is left
            // as it was.
            snapshot?.recycle()
            touchListener?.onCancel()
            return false
        }
        // A turn that arrives mid-animation stops the old animator and drops its bitmap; the new
        // animation starts from the page just captured.
        animator?.cancel()
        fromPage?.recycle()
        fromPage = null
        // Without a snapshot (the view is not laid out) or in NONE mode, the new page is shown at
        // once.
        if (snapshot == null || loader.pageMode == PageMode.NONE) {
            snapshot?.recycle()
            invalidate()
            return true
        }
        fromPage = snapshot
        turnNext = next
        progress = 0f
        // Animates progress from 0 to 1 over 300 ms and redraws on each frame. fromPage is kept
        // after the animation ends and is freed on the next turn or on detach.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        return true
    }

    private fun snapshot(loader: PageListener): Bitmap? {
        // Returns null before layout, because Bitmap.createBitmap rejects a zero width or height.
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        loader.drawPage(Canvas(bitmap))
        return bitmap
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation and frees the outgoing bitmap when the view leaves the window.
        animator?.cancel()
        fromPage?.recycle()
        fromPage = null
    }
}
