/*
 * Fills the POST parameters for saving a collected video from the view model's collectData. It
 * also sets LoggingJsonConverter to parse the reply, and it is applied as a BodyRequest configure
 * block.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.bean.DBCollectData
import com.video.cotton.model.LoggingJsonConverter

/* saveVideoCollect 参数配置*/
internal class SaveVideoCollectConfigurer(
    private val model: DetailsViewModel
) : Function1<BodyRequest,Unit> {
    fun fillPostParams(post: BodyRequest) {
        post.converter = LoggingJsonConverter()
        // collectData is read when the block runs, so the values sent are those present at request
        // build time.
        val data: DBCollectData = model.collectData
        post.param("", data.videoId)
        post.param("", data.title)
        post.param("", data.pic)
        post.param("vod_blurb", data.blurb)
        post.param("create_time", data.createTime)
    }

    override fun invoke(p1: BodyRequest) {
        fillPostParams(p1)
    }
}
