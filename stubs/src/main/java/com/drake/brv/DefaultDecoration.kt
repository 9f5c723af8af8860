// Stand-in for drake BRV (not served here): a divider for linear and grid lists: a gap of the set size
// between rows (HORIZONTAL), columns (VERTICAL) or both (GRID) (a linear list's gaps follow its direction),
// painted in the set colour, with the outer edges included when includeVisible.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Only size, colour, orientation and includeVisible can be set in this stub, whereas BRV's
 * decoration also takes a drawable, margins and separate start and end visibility.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    /** Whether the outer edges get a divider too. */
    var includeVisible = false

    private var size = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0 }

    /** The divider's size, in px or (when [dp]) in dp. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    fun setColorRes(@ColorRes color: Int) {
        paint.color = ContextCompat.getColor(context, color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        val vertical = (manager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        if (orientation == DividerOrientation.GRID && manager is GridLayoutManager) {
            val spanCount = manager.spanCount
            val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
            val row = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            val (start, end) = if (includeVisible)
                (size - column * size / spanCount) to ((column + 1) * size / spanCount)
            else (column * size / spanCount) to (size - (column + 1) * size / spanCount)
            val top = if (row == 0) (if (includeVisible) size else 0) else size
            val bottom = if (includeVisible && row == manager.spanSizeLookup.getSpanGroupIndex(count - 1, spanCount)) size else 0
            if (vertical) outRect.set(start, top, end, bottom) else outRect.set(top, start, bottom, end)
            return
        }
        val last = position == count - 1
        val gap = if (last && !includeVisible) 0 else size
        val first = if (position == 0 && includeVisible) size else 0
        val alongRows = if (manager is LinearLayoutManager && manager !is GridLayoutManager) vertical else orientation == DividerOrientation.HORIZONTAL ||
            (orientation == DividerOrientation.GRID && vertical)
        if (alongRows) outRect.set(0, first, 0, gap) else outRect.set(first, 0, gap, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(offsets, child, parent, state)
            val l = child.left; val t = child.top; val r = child.right; val b = child.bottom
            if (offsets.left > 0) canvas.drawRect((l - offsets.left).toFloat(), (t - offsets.top).toFloat(), l.toFloat(), (b + offsets.bottom).toFloat(), paint)
            if (offsets.right > 0) canvas.drawRect(r.toFloat(), (t - offsets.top).toFloat(), (r + offsets.right).toFloat(), (b + offsets.bottom).toFloat(), paint)
            if (offsets.top > 0) canvas.drawRect(l.toFloat(), (t - offsets.top).toFloat(), r.toFloat(), t.toFloat(), paint)
            if (offsets.bottom > 0) canvas.drawRect(l.toFloat(), b.toFloat(), r.toFloat(), (b + offsets.bottom).toFloat(), paint)
        }
    }
}
