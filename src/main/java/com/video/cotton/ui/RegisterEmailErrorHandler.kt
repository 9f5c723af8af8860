/*
 * Reports a failed email registration by showing the error message in a toast and logging it at
 * debug level.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast

internal fun showRegisterError(scope: AndroidScope, it: Throwable) {
    toast(it.message.toString())
    LogCat.d("邮箱注册失败: ${it.message}")
}
