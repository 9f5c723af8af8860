/*
 * Finishes a request by invoking the supplied onFinally callback.
 */
package com.video.cotton.ui

import com.drake.net.scope.AndroidScope

internal fun delVideoCollectFinally(scope: AndroidScope, e: Throwable?, onFinally: () -> Unit) {
    onFinally()
}
