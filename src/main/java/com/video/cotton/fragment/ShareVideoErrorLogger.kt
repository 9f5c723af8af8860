package com.video.cotton.fragment

import com.drake.logcat.LogCat
import com.drake.net.scope.a_2

/**
 * 分享视频图片请求出错时，将异常信息写入 [LogCat]。
 */
internal object ShareVideoErrorLogger : (a_2, Throwable) -> Unit {
    override fun invoke(scope: a_2, th: Throwable) {
        // toString() turns a null message into the text "null" instead of throwing.
        LogCat.b(th.message.toString())
    }
}
