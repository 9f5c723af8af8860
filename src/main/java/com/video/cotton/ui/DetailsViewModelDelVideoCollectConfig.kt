package com.video.cotton.ui

import com.drake.net.request.b
import com.video.cotton.model.LoggingJsonConverter

internal fun delVideoCollectConfig(post: b, model: DetailsViewModel) {
    post.a(LoggingJsonConverter())
    // vod_id is read from collectData, so it must hold the video before this runs.
    post.c("vod_id", model.collectData.videoId)
}
