/*
 * Configures a play-record GET request: the page parameter is set to all and the reply is parsed
 * with FallbackJsonConverter.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

object RecordQueryConfig : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.configureRecordQuery()
    }
}

private fun UrlRequest.configureRecordQuery() {
    param("page", "all")
    converter = FallbackJsonConverter()
}
