/*
 * Selects FallbackJsonConverter for the home-notice request, so the runner decodes its body with
 * that converter.
 */
package com.video.cotton.ui

import com.drake.net.request.UrlRequest
import com.video.cotton.model.FallbackJsonConverter

/**
 * MainViewModel.getHomeNotice 的 f 侧配置。
 */
class HomeNoticeSetup : (UrlRequest) -> Unit {
    override fun invoke(p1: UrlRequest) {
        p1.setupRequest()
    }

    private fun UrlRequest.setupRequest() {
        converter = FallbackJsonConverter()
    }
}
