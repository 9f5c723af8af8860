// Stand-in for drake Net (not served here): a download progress listener, called at most every [interval] ms
// (and once at the end).
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {

    internal var lastTime = 0L

    abstract fun onProgress(p: Progress)
}
