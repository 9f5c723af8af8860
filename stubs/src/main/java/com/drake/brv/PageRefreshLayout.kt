// Stand-in for drake BRV's PageRefreshLayout (not served here): a SmartRefreshLayout with a page index.
// Refreshing resets the index to startIndex and calls onRefresh; loading more calls onLoadMore (or
// onRefresh); addData sets or appends the page's models on the list's BindingAdapter, advances the index
// and ends the refresh. Its content is wrapped in a StateLayout for the empty/error/loading states. As the
// list scrolls its last [preloadIndex] rows into view, the next page loads (unless a load is running or there
// is no more data).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    var index = startIndex

    /** Whether the content is wrapped in a StateLayout. */
    var stateEnabled = true

    var stateLayout: StateLayout? = null
        private set

    var rv: RecyclerView? = null
        private set

    /** The error layout of the wrapping StateLayout. */
    var errorLayout: Int = 0
        set(value) {
            field = value
            stateLayout?.errorLayout = value
        }

    /** The rows from the list's end whose coming into view while it scrolls loads the next page. */
    var preloadIndex = 3

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is com.scwang.smart.refresh.layout.api.RefreshComponent }
        if (content != null && stateEnabled && content !is StateLayout) {
            val params = content.layoutParams
            val position = indexOfChild(content)
            removeView(content)
            val state = StateLayout(context)
            state.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(state, position, params)
            stateLayout = state
        } else if (content is StateLayout) {
            stateLayout = content
        }
        if (errorLayout != 0) stateLayout?.errorLayout = errorLayout
        super.onFinishInflate()
        rv = findRecyclerView(this)
        addPreloader(this)
        stateLayout?.onRefresh { if (this@PageRefreshLayout.state == RefreshState.None) refresh() }
    }

    /** Loads the next page as a list with a BindingAdapter scrolls its last [preloadIndex] rows into view. */
    private val preloader = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
            val last = list.getChildAt(list.childCount - 1) ?: return
            val adapter = list.adapter as? BindingAdapter ?: return // not a banner's pager
            if ((dx > 0 || dy > 0) && list.getChildAdapterPosition(last) >= adapter.itemCount - preloadIndex) post {
                if (state == RefreshState.None && isEnableRefreshOrLoadMore(mEnableLoadMore) && !mFooterNoMoreData) setStateDirectLoading(true)
            }
        }
    }

    private fun addPreloader(view: View) {
        if (view is RecyclerView) view.addOnScrollListener(preloader)
        if (view is ViewGroup) for (i in 0 until view.childCount) addPreloader(view.getChildAt(i))
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The first list with a BindingAdapter (a banner's pager list may come before it in the layout). */
    private fun findBindingAdapter(view: View): BindingAdapter? {
        if (view is RecyclerView && view.adapter is BindingAdapter) return view.adapter as BindingAdapter
        if (view is ViewGroup) for (i in 0 until view.childCount) findBindingAdapter(view.getChildAt(i))?.let { return it }
        return null
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onLoadMore = block }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (onLoadMore ?: onRefresh)?.invoke(this)
    }

    /**
     * BRV brings SmartRefreshLayout's MaterialHeader, which is not served here; with no header the kernel's
     * animated refresh ends without refreshing, so a layout without one refreshes after [delayed] ms.
     */
    override fun autoRefresh(delayed: Int, duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        if (refreshHeader != null || animationOnly) return super.autoRefresh(delayed, duration, dragRate, animationOnly)
        if (state != RefreshState.None) return false
        postDelayed({ refresh() }, delayed.toLong())
        return true
    }

    /** Starts a refresh without animation (the first page is loaded again). */
    fun refresh() {
        index = startIndex
        onRefresh?.invoke(this)
    }

    /**
     * The page's [data] goes to [adapter] (the list's): the first page replaces the models, later pages
     * are appended; an empty first page shows the empty state. [hasMore] tells whether there is a next page.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val bindingAdapter = adapter ?: rv?.adapter as? BindingAdapter ?: findBindingAdapter(this)
            ?: throw NullPointerException("PageRefreshLayout has no RecyclerView with a BindingAdapter")
        val firstPage = index == startIndex
        if (firstPage) {
            bindingAdapter.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            bindingAdapter.addModels(data)
        }
        val more = bindingAdapter.hasMore()
        index += 1
        showContent(more)
    }

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (state != null) {
            state.showLoading(tag, false)
        }
        if (refresh) refresh()
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout?.showEmpty(tag)
    }

    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        if (force || stateLayout?.status != Status.CONTENT || index == startIndex) stateLayout?.showError(tag)
        finish(false)
    }

    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout?.showContent(tag)
    }

    /** Ends the refresh or load-more in progress; no more data when ![hasMore]. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (state == RefreshState.Refreshing) finishRefresh(success)
        else if (state == RefreshState.Loading && refreshFooter != null) finishLoadMore(success)
        else if (state == RefreshState.Loading) {
            // the kernel ends a load through its footer: with none (none is served here) it ends here
            notifyStateChanged(RefreshState.LoadFinish)
            notifyStateChanged(RefreshState.None)
            if (mSpinner != 0) mKernel.moveSpinner(0, false)
        }
        if (success) setNoMoreData(!hasMore)
    }

    companion object {
        /** The index of the first page. */
        @JvmStatic
        var startIndex = 1
    }
}
