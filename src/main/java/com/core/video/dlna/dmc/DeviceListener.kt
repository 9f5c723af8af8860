package com.core.video.dlna.dmc

import org.fourthline.cling.model.meta.Device

/**
 * Told when a renderer is found or goes away.
 */
interface DeviceListener {
    fun onDeviceAdded(device: Device<*, *, *>) {}

    fun onDeviceRemoved(device: Device<*, *, *>) {}
}
