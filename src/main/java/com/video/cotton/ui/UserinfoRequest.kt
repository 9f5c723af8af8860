package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

/** Sets the converter used to parse the user info response. */
internal object UserinfoRequest : (f) -> Unit {

    /**
     * Lets this object be passed wherever a (f) -> Unit block is expected.
     */
    override fun invoke(request: f) {
        applyRequest(request)
    }

    fun applyRequest(request: f) {
        request.a(FallbackJsonConverter())
    }
}
