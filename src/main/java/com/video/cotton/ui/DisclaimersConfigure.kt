/*
 * Request configurer invoked by DisclaimersActivity to add a parameter to its UrlRequest.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest

object DisclaimersConfigure : Function1<UrlRequest, Unit> {
    override fun invoke(get: UrlRequest) {
        get.param("", "")
    }
}
