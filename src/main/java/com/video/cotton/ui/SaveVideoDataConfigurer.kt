/*
 * Fills the POST parameters for saving playback progress from model.videoData, including duration
 * as play_ratio, the play time, and the episode name and index. It sets LoggingJsonConverter to
 * parse the reply.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.model.LoggingJsonConverter

internal class SaveVideoDataConfigurer(
    private val model: DetailsViewModel
) : Function1<BodyRequest, Unit> {
    fun fillPostParams(post: BodyRequest) {
        post.converter = LoggingJsonConverter()
        post.param("", model.videoData.videoId)
        post.param("", model.videoData.title)
        post.param("", model.videoData.pic)
        // duration and playTime are sent as their toString text, so numeric values arrive as
        // decimal strings.
        post.param("play_ratio", model.videoData.duration.toString())
        post.param("play_time", model.videoData.playTime.toString())
        post.param("plot_name", model.videoData.seriesName)
        post.param("plot_index", model.videoData.seriesIndex)
        post.param("create_time", model.videoData.createTime)
    }

    override fun invoke(p1: BodyRequest) {
        fillPostParams(p1)
    }
}
