/*
 * Passes every request it configures to applyParseHeadersWithCache with the one Parse it was
 * given.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.bean.Parse

/** 解析接口请求的配置：写入缓存并带上解析器的 apiheaders。 */
internal class ParseUrlConfigurer(private val parse: Parse) : (UrlRequest) -> Unit {
    override fun invoke(p1: UrlRequest) {
        applyParseHeadersWithCache(p1, parse)
    }
}
