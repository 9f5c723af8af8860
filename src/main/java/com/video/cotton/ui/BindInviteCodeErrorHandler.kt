/*
 * A failure callback that takes a scope and an error and shows the error's message as a toast.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast

/**
 * 绑定邀请码接口失败处理。
 */
internal object BindInviteCodeErrorHandler : (AndroidScope, Throwable) -> Unit {
    // 执行失败回调展示。
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        showError(scope, throwable)
    }

    // 以 Toast 展示错误信息。
    fun showError(scope: AndroidScope, throwable: Throwable) {
        // If the message is null, toString turns it into the text "null".
        toast(throwable.message.toString())
    }
}
