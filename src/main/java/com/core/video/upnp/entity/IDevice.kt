package com.core.video.upnp.entity

/**
 * A device found on the network, wrapping the UPnP library's own device type.
 */
interface IDevice<T> {
    val device: T
}
