/*
 * Copies each API header from the parse config onto the request, without changing its cache mode.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.bean.Parse

internal fun applyParseHeaders(get: UrlRequest, parse: Parse) {
    parse.apiheaders.forEach {
        get.setHeader(it.name, it.value)
    }
}
