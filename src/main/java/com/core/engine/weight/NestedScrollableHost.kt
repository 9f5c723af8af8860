package com.core.engine.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * A layout that deals with the problem of nested scrolling in the same direction.
 * If you want a view pager nested inside another one of the same orientation
 * or a RecyclerView inside a ViewPager that both scroll horizontally,
 * this layout solves that conflict by intercepting touch events up to a threshold
 * and then deciding which child should get them based on the initial scroll direction.
 */
class NestedScrollableHost : FrameLayout {

    private var startX = 0f
    private var startY = 0f
    private var touchSlop = 0

    constructor(context: Context) : super(context) {
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Nearest ViewPager2 ancestor, not only the direct parent; null disables all handling.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View?
        get() = if (this.childCount > 0) this.getChildAt(0) else null

    private fun canScrollInDirection(@ViewPager2.Orientation orientation: Int, direction: Float): Boolean {
        // direction < 0 -> scrolling downward/rightward
        val sign = -sign(direction).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value
            // throws.
            0 -> child?.canScrollHorizontally(sign) ?: false
            1 -> child?.canScrollVertically(sign) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // This view never intercepts itself; it only changes whether its ancestors may.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            startY = event.y
            // Blocks ancestors until a move shows the gesture direction.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Measured from the down point, and re-evaluated on every move past the slop, so the
            // decision can change mid-gesture.
            val dx = event.x - startX
            val dy = event.y - startY

            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx = abs(dx) * if (isVpHorizontal) 0.5f else 1f
            val scaledDy = abs(dy) * if (isVpHorizontal) 1f else 0.5f

            val touchSlop = touchSlop

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Perpendicular when the dominant axis differs from the pager's orientation.
                if (isVpHorizontal == (abs(scaledDy) > abs(scaledDx))) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    parent.requestDisallowInterceptTouchEvent(canScrollInDirection(orientation, if (isVpHorizontal) dx else dy))
                }
            }
        }
    }
}
