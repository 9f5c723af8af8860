/*
 * Sets FallbackJsonConverter on a captcha request, so that converter parses the response.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

object CaptchaRequestConfigurer {
    fun configureRequest(request: UrlRequest) {
        request.converter = FallbackJsonConverter()
    }
}
