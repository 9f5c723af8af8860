/*
 * Final handler for saving a collected video. It receives the scope and any error, and it shows a
 * toast whether or not an error occurred.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast

/* saveVideoCollect 结束处理*/
internal object SaveVideoCollectFinally : Function2<AndroidScope, Throwable?, Unit>{
    fun onFinally(api: AndroidScope, e: Throwable?) {
        toast("")
    }

    override fun invoke(p1: AndroidScope, p2: Throwable?) {
        onFinally(p1,p2)
    }
}
