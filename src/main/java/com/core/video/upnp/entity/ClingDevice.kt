package com.core.video.upnp.entity

import org.fourthline.cling.model.meta.Device

/**
 * Equal when they wrap the same device (same UDN), so lists can be checked with contains/remove.
 */
data class ClingDevice(override val device: Device<*, *, *>) : IDevice<Device<*, *, *>>
