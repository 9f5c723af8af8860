// Stand-in for drake Net (not served here): the state of a download.
package com.drake.net.component

class Progress(
    var currentByteCount: Long = 0,
    var totalByteCount: Long = 0,
    var finish: Boolean = false
) {
    /** Percent done (0 when the size is unknown). */
    fun progress(): Int =
        if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt().coerceIn(0, 100)
}
