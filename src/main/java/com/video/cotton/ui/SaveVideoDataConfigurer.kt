package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.model.LoggingJsonConverter

internal class SaveVideoDataConfigurer(
    private val model: DetailsViewModel
) : Function1<BodyRequest, Unit> {
    fun fillPostParams(post: BodyRequest) {
        post.a(LoggingJsonConverter())
        post.c("", model.videoData.videoId)
        post.c("", model.videoData.title)
        post.c("", model.videoData.pic)
        post.c("play_ratio", model.videoData.duration.toString())
        post.c("play_time", model.videoData.playTime.toString())
        post.c("plot_name", model.videoData.seriesName)
        post.b("plot_index", model.videoData.seriesIndex)
        post.b("create_time", model.videoData.createTime)
    }

    override fun invoke(p1: BodyRequest) {
        fillPostParams(p1)
    }
}
