/*
 * Logs the message of a failed share-image request; a null message is logged as the text "null".
 */
package com.video.cotton.fragment

import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope

/**
 * 分享视频图片请求出错时，将异常信息写入 [LogCat]。
 */
internal object ShareVideoErrorLogger : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, th: Throwable) {
        LogCat.d(th.message.toString())
    }
}
