/*
 * Filters the UPnP registry's remote-device events for a DeviceListChangedListener. Additions pass
 * only for devices that offer AVTransport, each wrapped in a new ClingDevice. Removals pass for
 * every device; since ClingDevice instances are equal for the same device, the listener can find
 * and remove the one it holds. Events are dropped while no listener is set.
 */
package com.core.video.upnp.listener

import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.service.manager.ClingManager
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry

/**
 * Passes on the renderers (devices with an AVTransport service) that come and go in the registry.
 */
class BrowseRegistryListener : DefaultRegistryListener() {

    private var onDeviceListChangedListener: DeviceListChangedListener? = null

    fun setOnDeviceListChangedListener(listener: DeviceListChangedListener?) {
        onDeviceListChangedListener = listener
    }

    override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
        if (device.findService(ClingManager.AV_TRANSPORT) != null) {
            onDeviceListChangedListener?.onDeviceAdded(ClingDevice(device))
        }
    }

    override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
        onDeviceListChangedListener?.onDeviceRemoved(ClingDevice(device))
    }
}
