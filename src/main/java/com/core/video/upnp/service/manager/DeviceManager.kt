package com.core.video.upnp.service.manager

/**
 * Made with each UPnP connection; the devices themselves are kept by the registry and ClingDeviceList.
 */
class DeviceManager
