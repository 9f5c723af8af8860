/*
 * Told when a discovered device is added or removed.
 */
package com.core.video.upnp.listener

import com.core.video.upnp.entity.IDevice

interface DeviceListChangedListener {
    fun onDeviceAdded(device: IDevice<*>?)

    fun onDeviceRemoved(device: IDevice<*>?)
}
