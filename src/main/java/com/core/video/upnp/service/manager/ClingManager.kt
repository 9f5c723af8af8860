package com.core.video.upnp.service.manager

import android.content.Context
import android.content.Intent
import com.core.video.upnp.control.ClingPlayControl
import com.core.video.upnp.control.callback.ControlReceiveCallback
import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.entity.IResponse
import com.core.video.upnp.service.ClingUpnpService
import org.fourthline.cling.UpnpService
import org.fourthline.cling.UpnpServiceImpl
import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.support.model.TransportState

/**
 * The one entry to the UPnP stack for both cast paths: the bound ClingUpnpService when there is
 * one, else a stack of its own (the player's cast view needs no bound service).
 */
class ClingManager private constructor() {

    var upnpService: ClingUpnpService? = null
    var deviceManager: DeviceManager? = null
    private var ownService: UpnpService? = null

    private val service: UpnpService
        get() = upnpService?.upnpService ?: ownService ?: UpnpServiceImpl().also { ownService = it }

    val registry: Registry
        get() = service.registry

    /** The renderers found so far: devices that have an AVTransport service. */
    val dmrDevices: Collection<ClingDevice>?
        get() = registry.devices.filter { it.findService(AV_TRANSPORT) != null }.map { ClingDevice(it) }

    fun searchDevices() {
        service.controlPoint.search()
    }

    fun execute(callback: ActionCallback) {
        service.controlPoint.execute(callback)
    }

    /**
     * Reads the cast device's transport state and broadcasts it as the action the cast service
     * listens for (playing, paused_playback, stopped, transitioning).
     */
    fun registerAVTransport(context: Context) {
        val appContext = context.applicationContext
        ClingPlayControl().getTransportState(object : ControlReceiveCallback {
            override fun success(response: IResponse<*>?) {}

            override fun fail(response: IResponse<*>?) {}

            override fun receive(response: IResponse<*>?) {
                val state = response?.response as? TransportState ?: return
                appContext.sendBroadcast(Intent("com.example.androidupnpdemo.action." + state.name.lowercase())
                    .setPackage(appContext.packageName))
            }
        })
    }

    /** Nothing in the app listens to volume or mute events, so there is nothing to subscribe to. */
    fun registerRenderingControl(context: Context) {
    }

    fun destroy() {
        ownService?.shutdown()
        ownService = null
        upnpService = null
        deviceManager = null
    }

    companion object {
        @JvmField
        val AV_TRANSPORT = UDAServiceType("AVTransport")
        @JvmField
        val RENDERING_CONTROL = UDAServiceType("RenderingControl")

        private var instance: ClingManager? = null

        @JvmStatic
        fun getInstance(): ClingManager = instance ?: ClingManager().also { instance = it }
    }
}
