package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

object RecordPageConfigurer {
    fun configurePageQuery(request: f) {
        // Same fixed page=all query as the collect list, plus the converter.
        request.a("page", "all")
        request.a(FallbackJsonConverter())
    }
}
