/*
 * Single shared hub for casting. Adding a DeviceListener hooks one registry listener into
 * ClingManager and starts a search. That registry listener forwards newly added renderers that
 * offer AV_TRANSPORT, and every removed device, to the listeners on the main thread. The hub also
 * keeps a map from device to DlnaPlayer, filled by createPlayer and read by getPlayer, and at most
 * one local file server. release clears all of these and unhooks the registry listener.
 */
package com.core.video.dlna.dmc

import android.os.Handler
import android.os.Looper
import com.core.video.dlna.dmc.control.DlnaPlayer
import com.core.video.upnp.jetty.JettyResourceServer
import com.core.video.upnp.service.manager.ClingManager
import com.core.video.upnp.util.NetworkUtil
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry
import com.core.video.dlna.dmc.control.DeviceListener as PlayerListener

/**
 * Finds renderers through ClingManager, keeps one DlnaPlayer per renderer, and serves local
 * files to them from the app's own file server.
 */
object DlnaManager {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val players = HashMap<Device<*, *, *>, DlnaPlayer>()
    private val deviceListeners = mutableListOf<DeviceListener>()
    private var localServer: LocalServer? = null

    private val registryListener = object : DefaultRegistryListener() {
        override fun remoteDeviceAdded(registry: Registry, device: RemoteDevice) {
            if (device.findService(ClingManager.AV_TRANSPORT) != null) {
                // Posting moves delivery to the main thread. Iterating a copy lets a listener
                // remove itself during the callback without a concurrent modification error.
                mainHandler.post { deviceListeners.toList().forEach { it.onDeviceAdded(device) } }
            }
        }

        override fun remoteDeviceRemoved(registry: Registry, device: RemoteDevice) {
            // Removals are not filtered by service, so listeners may see a removal for a device
            // they never received an add for.
            mainHandler.post { deviceListeners.toList().forEach { it.onDeviceRemoved(device) } }
        }
    }

    fun addDeviceListener(listener: DeviceListener) {
        deviceListeners.add(listener)
        val registry = ClingManager.getInstance().registry
        registry.addListener(registryListener)
        // Renderers the registry already knows are replayed to this new listener only,
        // synchronously on the caller's thread, before the new search starts.
        registry.devices.filter { it.findService(ClingManager.AV_TRANSPORT) != null }
            .forEach { listener.onDeviceAdded(it) }
        refresh()
    }

    fun removeDeviceListener(listener: DeviceListener) {
        deviceListeners.remove(listener)
    }

    fun refresh() {
        ClingManager.getInstance().searchDevices()
    }

    fun getPlayer(device: Device<*, *, *>): DlnaPlayer? = players[device]

    fun createPlayer(device: Device<*, *, *>, listener: PlayerListener): DlnaPlayer =
        DlnaPlayer(device, listener).also { players[device] = it }

    fun releasePlayer(device: Device<*, *, *>) {
        players.remove(device)
    }

    fun startLocalServer() {
        if (localServer == null) localServer = LocalServer().apply { start() }
    }

    fun getLocalServer(): LocalServer? = localServer

    /**
     * Listeners added after this must call addDeviceListener again to re-hook the registry
     * listener.
     */
    fun release() {
        players.clear()
        deviceListeners.clear()
        ClingManager.getInstance().registry.removeListener(registryListener)
        localServer?.stop()
        localServer = null
    }

    /** Serves this device's files at their own paths (JettyResourceServer, port 57008). */
    class LocalServer {
        private val server = JettyResourceServer()

        fun start() = server.startIfNotRunning()

        fun stop() = server.stopIfRunning()

        fun getBaseUrl(): String = "http://" + NetworkUtil.getIP() + ":57008"
    }
}
