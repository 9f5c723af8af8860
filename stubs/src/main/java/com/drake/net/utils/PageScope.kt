// Stand-in for drake Net (not served here): scopes bound to a PageRefreshLayout or a StateLayout; an
// error shows the error state and ends the refresh; a page's block that ends without showing a state of
// its own (data, empty, error) shows the content.
package com.drake.net.utils

import com.drake.brv.PageRefreshLayout
import com.drake.net.scope.NetCoroutineScope
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val page = this
    val shownAtStart = page.stateLayout?.shown ?: 0
    val scope = object : NetCoroutineScope(dispatcher = dispatcher) {
        override fun handleError(e: Throwable) {
            super.handleError(e)
            page.showError(e)
        }

        override fun catch(e: Throwable) {
            if (catch != null) page.showError(e)
            super.catch(e)
        }

        override fun finally(e: Throwable?) {
            super.finally(e)
            if ((e == null || e is CancellationException) && page.stateLayout?.shown == shownAtStart) page.stateLayout?.showContent()
            // a page still loading when the block ends without error (no addData) shows its content
            if (e == null && page.stateLayout?.status == com.drake.statelayout.Status.LOADING) page.showContent()
            // a refresh or load-more still running when the block ends (no addData) is ended here
            when (page.state) {
                RefreshState.Refreshing -> page.finishRefresh(e == null)
                RefreshState.Loading -> page.finishLoadMore(e == null)
                else -> Unit
            }
        }
    }
    (context as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(
        androidx.lifecycle.LifecycleEventObserver { _: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    return scope.launch(block)
}

fun StateLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val state = this
    val scope = object : NetCoroutineScope(dispatcher = dispatcher) {
        override fun catch(e: Throwable) {
            state.showError(e)
            super.catch(e)
        }
    }
    return scope.launch(block)
}
