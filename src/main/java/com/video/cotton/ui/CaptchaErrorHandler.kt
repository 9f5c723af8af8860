package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.a_2
import com.drake.tooltip.b

object CaptchaErrorHandler {
    fun onCaptchaError(scope: a_2, throwable: Throwable) {
        // A null message shows as the literal text null, via toString().
        b.a(throwable.message.toString())
        LogCat.b("获取图片验证码失败: ${throwable.message}")
    }
}
