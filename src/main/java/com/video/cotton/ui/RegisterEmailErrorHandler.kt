package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.a_2
import com.drake.tooltip.b

/**
 * A null message becomes the text "null" through toString().
 */
internal fun showRegisterError(scope: a_2, it: Throwable) {
    b.a(it.message.toString())
    LogCat.b("邮箱注册失败: ${it.message}")
}
