/*
 * Configures the share-image request before it is sent: FallbackJsonConverter parses the response,
 * and the fragment's videoId is sent as vod_id.
 */
package com.video.cotton.fragment

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

/** 分享视频图片请求的配置：设置转换器并附加 vod_id 参数。 */
internal class ShareVideoRequestInit(private val fragment: DetailsFragment) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.converter = FallbackJsonConverter()
        request.param("vod_id", fragment.videoId)
    }
}
