/*
 * Sets FallbackJsonConverter as the converter on the share-config request, which is read back to
 * decode the body.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

/**
 * MainViewModel.getShareConfig 的 f 侧配置。
 */
class ShareConfigSetup : (UrlRequest) -> Unit {
    override fun invoke(p1: UrlRequest) {
        p1.setupRequest()
    }

    private fun UrlRequest.setupRequest() {
        converter = FallbackJsonConverter()
    }
}
