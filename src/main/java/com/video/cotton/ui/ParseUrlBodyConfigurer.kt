/*
 * Passes every request it configures to applyParseHeaders with the one Parse it was given.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.bean.Parse

/** 播放地址请求的配置：只带上解析器的 apiheaders。 */
internal class ParseUrlBodyConfigurer(private val parse: Parse) : (UrlRequest) -> Unit {
    override fun invoke(p1: UrlRequest) {
        applyParseHeaders(p1, parse)
    }
}
