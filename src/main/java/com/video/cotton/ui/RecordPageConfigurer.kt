/*
 * Adds the query param page=all and sets FallbackJsonConverter, so every page comes back in one
 * reply parsed by that converter.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

object RecordPageConfigurer {
    fun configurePageQuery(request: UrlRequest) {
        request.param("page", "all")
        request.converter = FallbackJsonConverter()
    }
}
