package com.video.cotton.ui

import com.drake.net.scope.a_2
import com.drake.tooltip.toast

/**
 * 绑定邀请码接口失败处理。
 */
internal object BindInviteCodeErrorHandler : (a_2, Throwable) -> Unit {
    // 执行失败回调展示。
    override fun invoke(scope: a_2, throwable: Throwable) {
        showError(scope, throwable)
    }

    // 以 Toast 展示错误信息。
    fun showError(scope: a_2, throwable: Throwable) {
        toast(throwable.message.toString())
    }
}
