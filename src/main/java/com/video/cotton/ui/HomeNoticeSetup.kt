package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

/**
 * MainViewModel.getHomeNotice 的 f 侧配置。
 */
class HomeNoticeSetup : (f) -> Unit {
    override fun invoke(p1: f) {
        p1.setupRequest()
    }

    private fun f.setupRequest() {
        // Sets only a converter, with no cache mode, unlike ConfigRequestSetup.
        a(FallbackJsonConverter())
    }
}
