package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.bean.DBCollectData
import com.video.cotton.model.LoggingJsonConverter

/* saveVideoCollect 参数配置*/
internal class SaveVideoCollectConfigurer(
    private val model: DetailsViewModel
) : Function1<BodyRequest,Unit> {
    fun fillPostParams(post: BodyRequest) {
        post.a(LoggingJsonConverter())
        val data: DBCollectData = model.collectData
        post.c("", data.videoId)
        post.c("", data.title)
        post.c("", data.pic)
        post.c("vod_blurb", data.blurb)
        post.b("create_time", data.createTime)
    }

    override fun invoke(p1: BodyRequest) {
        fillPostParams(p1)
    }
}
