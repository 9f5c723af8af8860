package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

/** Sets the converter used to parse the user info response. */
internal object UserinfoRequest : (UrlRequest) -> Unit {

    /**
     * Lets this object be passed wherever a (f) -> Unit block is expected.
     */
    override fun invoke(request: UrlRequest) {
        applyRequest(request)
    }

    fun applyRequest(request: UrlRequest) {
        request.converter = FallbackJsonConverter()
    }
}
