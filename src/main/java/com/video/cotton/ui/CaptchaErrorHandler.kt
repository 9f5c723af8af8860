/*
 * Reports a failed captcha load by showing the throwable's message as a toast and writing it to
 * the debug log.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast

object CaptchaErrorHandler {
    fun onCaptchaError(scope: AndroidScope, throwable: Throwable) {
        toast(throwable.message.toString())
        LogCat.d("获取图片验证码失败: ${throwable.message}")
    }
}
