/*
 * Process-wide holder of the renderer list, created lazily on first use.
 */
package com.core.video.upnp.entity

/**
 * The renderers last offered to the user.
 */
class ClingDeviceList private constructor() {

    var clingDeviceList: Collection<ClingDevice> = emptyList()

    fun destroy() {
        clingDeviceList = emptyList()
        // With the instance cleared, the next getInstance builds a new, empty holder.
        instance = null
    }

    companion object {
        private var instance: ClingDeviceList? = null

        @JvmStatic
        fun getInstance(): ClingDeviceList = instance ?: ClingDeviceList().also { instance = it }
    }
}
