package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.Parse

internal fun applyParseHeadersWithCache(get: UrlRequest, parse: Parse) {
    get.a(CacheMode.WRITE)
    // Same header loop as applyParseHeaders, plus the CacheMode.WRITE setting above it.
    parse.apiheaders.forEach {
        get.b(it.name, it.value)
    }
}
