/*
 * Loads the details data during a pull-to-refresh inside a coroutine scope tied to the refresh
 * layout, and sends any thrown error to a DetailsRefreshErrorHandler for the same fragment; the
 * details string is passed through unchanged.
 */
package com.video.cotton.fragment

import com.drake.net.utils.scope

/**
 * 文件作用：详情页刷新监听。
 * 主要逻辑：发起详情数据加载并配置错误处理。
 */
internal class DetailsRefreshListener(
    private val details: String,
    private val fragment: DetailsFragment
) : (com.drake.brv.PageRefreshLayout) -> Unit {
    /**
     * 功能：执行该方法对应的业务逻辑。
     * 主要逻辑：转交 refresh 处理。
     */
    override fun invoke(layout: com.drake.brv.PageRefreshLayout) = refresh(layout)

    /**
     * 功能：在下拉刷新时加载详情数据。
     * 主要逻辑：在刷新布局的作用域中加载数据并设置错误处理。
     */
    fun refresh(layout: com.drake.brv.PageRefreshLayout) {
        layout.scope {
            loadDetails(layout, details, fragment)
        }.catch(DetailsRefreshErrorHandler(fragment))
    }
}
