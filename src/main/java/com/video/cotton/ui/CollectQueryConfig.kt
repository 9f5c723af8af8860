/*
 * Configures a collect-log GET request: the page parameter is set to all and the reply is parsed
 * with FallbackJsonConverter.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

object CollectQueryConfig : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.configureCollectQuery()
    }
}

private fun UrlRequest.configureCollectQuery() {
    param("page", "all")
    converter = FallbackJsonConverter()
}
