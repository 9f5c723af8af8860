package com.video.cotton.ui

import com.drake.net.request.UrlRequest

object DisclaimersConfigure : (UrlRequest.() -> Unit){
    override fun invoke(get: UrlRequest) {
        get.param("", "")
    }
}
