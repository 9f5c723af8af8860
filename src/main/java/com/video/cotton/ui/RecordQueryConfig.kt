package com.video.cotton.ui

import com.drake.net.request.f
import com.video.cotton.model.FallbackJsonConverter

object RecordQueryConfig : (f) -> Unit {
    override fun invoke(request: f) {
        request.configureRecordQuery()
    }
}

/**
 * Sends page=all and sets the converter for the response. This object holds no state.
 */
private fun f.configureRecordQuery() {
    a("page", "all")
    a(FallbackJsonConverter())
}
