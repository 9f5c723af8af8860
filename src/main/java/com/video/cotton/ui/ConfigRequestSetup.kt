/*
 * Sets the cache mode and the converter that are used for the config request.
 */
package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest
import com.video.cotton.model.PlainJsonConverter

/**
 * MainViewModel.getConfig 的 f 侧配置。
 */
class ConfigRequestSetup : (UrlRequest) -> Unit {
    override fun invoke(p1: UrlRequest) {
        p1.setupRequest()
    }

    private fun UrlRequest.setupRequest() {
        // Uses the WRITE cache mode, so the response is written to the cache.
        setCacheMode(CacheMode.WRITE)
        converter = PlainJsonConverter()
    }
}
