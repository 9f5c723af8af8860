/*
 * Sets a request to write its response to the cache and copies each API header from the parse
 * config onto it.
 */
package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.Parse

internal fun applyParseHeadersWithCache(get: UrlRequest, parse: Parse) {
    get.setCacheMode(CacheMode.WRITE)
    parse.apiheaders.forEach {
        get.setHeader(it.name, it.value)
    }
}
