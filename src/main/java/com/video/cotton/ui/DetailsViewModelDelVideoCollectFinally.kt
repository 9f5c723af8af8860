package com.video.cotton.ui

import com.drake.net.scope.a_2

internal fun delVideoCollectFinally(scope: a_2, e: Throwable?, onFinally: () -> Unit) {
    // scope and e are ignored; onFinally runs the same way after success or failure.
    onFinally()
}
