// Stand-in for drake StateLayout (not served here): a FrameLayout that shows its content, or instead an
// empty, error or loading view (a plain spinner for loading, a blank view for empty and error).
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set

    /** How many times a state was shown (a page scope shows its content at the end unless its block showed one). */
    internal var shown = 0
        private set

    private val stateViews = HashMap<Status, View>()
    private var content: List<View> = emptyList()

    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null

    /** The layout inflated for the error state (0: a blank view). */
    var errorLayout: Int = 0
        set(value) {
            field = value
            stateViews.remove(Status.ERROR)?.let { removeView(it) }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        content = (0 until childCount).map { getChildAt(it) }
    }

    /** Called by showLoading (for a request to load the content). */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout = apply { onRefresh = block }

    private fun stateView(status: Status): View = stateViews.getOrPut(status) {
        val view = if (status == Status.LOADING) ProgressBar(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        } else if (status == Status.ERROR && errorLayout != 0) {
            LayoutInflater.from(context).inflate(errorLayout, this, false)
        } else View(context)
        addView(view)
        view
    }

    private fun show(status: Status, tag: Any?) {
        if (content.isEmpty() && stateViews.isEmpty()) content = (0 until childCount).map { getChildAt(it) }
        this.status = status
        shown++
        content.forEach { it.visibility = if (status == Status.CONTENT) View.VISIBLE else View.GONE }
        if (status != Status.CONTENT) {
            val shown = stateView(status)
            stateViews.values.forEach { it.visibility = if (it === shown) View.VISIBLE else View.GONE }
        } else {
            stateViews.values.forEach { it.visibility = View.GONE }
        }
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)
}
