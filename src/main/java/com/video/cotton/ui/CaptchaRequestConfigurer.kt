package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

object CaptchaRequestConfigurer {
    /**
     * Only the converter is set; the URL and query are left untouched.
     */
    fun configureRequest(request: f) {
        request.a(FallbackJsonConverter())
    }
}
