package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

object CollectQueryConfig : (f) -> Unit {
    override fun invoke(request: f) {
        request.configureCollectQuery()
    }
}

/**
 * Sends page=all and sets the converter for the response. This object holds no state.
 */
private fun f.configureCollectQuery() {
    a("page", "all")
    a(FallbackJsonConverter())
}
