package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.drake.net.request.f
import com.video.cotton.model.PlainJsonConverter

/**
 * MainViewModel.getConfig 的 f 侧配置。
 */
class ConfigRequestSetup : (f) -> Unit {
    override fun invoke(p1: f) {
        p1.setupRequest()
    }

    private fun f.setupRequest() {
        // Only this setup sets a cache mode; the other setups choose just a converter.
        a(CacheMode.WRITE)
        a(PlainJsonConverter())
    }
}
