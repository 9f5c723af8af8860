package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

/**
 * MainViewModel.getShareConfig 的 f 侧配置。
 */
class ShareConfigSetup : (f) -> Unit {
    override fun invoke(p1: f) {
        p1.setupRequest()
    }

    private fun f.setupRequest() {
        // No cache mode here, unlike ConfigRequestSetup; only the converter is set.
        a(FallbackJsonConverter())
    }
}
