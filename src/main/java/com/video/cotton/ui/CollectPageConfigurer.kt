package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

object CollectPageConfigurer {
    fun configurePageQuery(request: f) {
        // page is the fixed string all rather than a page number.
        request.a("page", "all")
        request.a(FallbackJsonConverter())
    }
}
