package com.video.cotton.ui

import com.drake.net.scope.a_2
import com.drake.tooltip.b

/* saveVideoCollect 结束处理*/
internal object SaveVideoCollectFinally : Function2<a_2, Throwable?, Unit>{
    fun onFinally(api: a_2, e: Throwable?) {
        b.a("")
    }

    override fun invoke(p1: a_2, p2: Throwable?) {
        onFinally(p1,p2)
    }
}
