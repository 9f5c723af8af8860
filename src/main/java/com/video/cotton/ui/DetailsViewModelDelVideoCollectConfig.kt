/*
 * Prepares a body request with a logging JSON converter and sends collectData.videoId as the
 * vod_id parameter.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.model.LoggingJsonConverter

internal fun delVideoCollectConfig(post: BodyRequest, model: DetailsViewModel) {
    post.converter = LoggingJsonConverter()
    post.param("vod_id", model.collectData.videoId)
}
