package com.core.video.dlna.dmc.control

import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.TransportState

/**
 * Told, on the main thread, whether one renderer answers and how its playback state changes.
 */
interface DeviceListener {
    fun onConnected(device: Device<*, *, *>)

    fun onDisconnected(device: Device<*, *, *>)

    fun onTransportStateChanged(state: TransportState)
}
