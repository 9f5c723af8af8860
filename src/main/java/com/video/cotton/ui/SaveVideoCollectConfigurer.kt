package com.video.cotton.ui

import com.drake.net.request.b
import com.video.cotton.bean.DBCollectData
import com.video.cotton.model.LoggingJsonConverter

/* saveVideoCollect 参数配置*/
internal class SaveVideoCollectConfigurer(
    private val model: DetailsViewModel
) : Function1<b,Unit> {
    fun fillPostParams(post: b) {
        post.a(LoggingJsonConverter())
        val data: DBCollectData = model.collectData
        post.c("", data.videoId)
        post.c("", data.title)
        post.c("", data.pic)
        post.c("vod_blurb", data.blurb)
        post.b("create_time", data.createTime)
    }

    override fun invoke(p1: b) {
        fillPostParams(p1)
    }
}
