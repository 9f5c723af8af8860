// Stand-in for drake BRV (not served here): global settings; modelId is the data-binding variable id
// that each row's model is set to (-1: none, rows are filled by onBind).
package com.drake.brv.utils

object BRV {
    @JvmStatic
    var modelId: Int = -1

    /** Minimum time between two onClick calls on the same view, in ms. */
    @JvmStatic
    var clickThrottle: Long = 500
}
