package com.video.cotton.model

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 刷新状态改变回调监听器
 */
open class RefreshStateListener : com.drake.brv.listener.f() {

    /**
     * Set by a pull gesture and cleared on cancel or finish, so Refreshing can tell a pulled
     * refresh from one started without pulling.
     */
    private var refreshing = false

    override fun a(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // For example, PullDownToRefresh then Refreshing calls onLoadingStarted, while Refreshing
        // with no prior pull calls onRefreshStarted.
        when (newState) {
            RefreshState.PullDownToRefresh -> refreshing = true
            RefreshState.ReleaseToRefresh -> refreshing = true
            RefreshState.Refreshing -> {
                // 当进入刷新状态（手指离开屏幕后触发的刷新状态）
                if (refreshing) onLoadingStarted(refreshLayout)
                // 当从非刷新状态进入刷新状态
                else onRefreshStarted(refreshLayout)
            }
            RefreshState.PullDownCanceled -> refreshing = false
            RefreshState.RefreshFinish -> refreshing = false
            else -> {
            }
        }
    }

    override fun b(refreshLayout: RefreshLayout) {

    }

    /**
     * 未经下拉直接进入刷新状态时回调
     */
    open fun onRefreshStarted(refreshLayout: RefreshLayout) {

    }

    /**
     * 下拉释放后进入刷新状态时回调
     */
    open fun onLoadingStarted(refreshLayout: RefreshLayout) {

    }


}
