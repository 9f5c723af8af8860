/*
 * Controls a UPnP renderer through the Cling control point. Each action builds a Cling callback
 * against the target's AVTransport or RenderingControl service and hands it to
 * ClingManager.execute. Success becomes ClingResponse(invocation) and failure becomes
 * ClingResponse(defaultMsg) on the caller's callback. The target lambda is called afresh for every
 * action, so a change of cast device is picked up by the next call. The state integer is never
 * moved by the actions here; callers record results with setCurrentState.
 */
package com.core.video.upnp.control

import com.core.video.upnp.control.callback.ControlCallback
import com.core.video.upnp.control.callback.ControlReceiveCallback
import com.core.video.upnp.entity.ClingPositionResponse
import com.core.video.upnp.entity.ClingResponse
import com.core.video.upnp.entity.IResponse
import com.core.video.upnp.service.HttpServerService
import com.core.video.upnp.service.manager.ClingManager
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo
import org.fourthline.cling.support.avtransport.callback.Pause
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.Seek
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.renderingcontrol.callback.SetMute

/**
 * Sends play, pause, stop, seek, mute and queries to one renderer: the cast service's device
 * unless another is given. Callbacks run on the UPnP stack's thread.
 * States: 1 playing, 2 paused, 3 stopped (the next play loads the URL again), 4 transitioning, 5 error.
 */
class ClingPlayControl(private val target: () -> Device<*, *, *>? = { HttpServerService.device?.device }) {

    // Starts at 3, stopped, so the first play loads the URL.
    private var state = 3
    val currentState: Int
        get() = state

    fun setCurrentState(state: Int) {
        this.state = state
    }

    // Looked up on each call; null when there is no target device or it has no AVTransport
    // service.
    private fun avTransport(): Service? = target()?.findService(ClingManager.AV_TRANSPORT)

    private fun renderingControl(): Service? = target()?.findService(ClingManager.RENDERING_CONTROL)

    /** Loads the URL with its title, then plays it. */
    fun playNew(url: String, title: String, callback: ControlCallback<Any>) {
        // Play is sent only after SetAVTransportURI succeeds. If loading fails, callback.fail gets
        // that failure and play is never sent. On success the caller sees only play's result.
        setUri(url, title, object : ControlCallback<Any> {
            override fun success(response: IResponse<Any>) = play(callback)

            override fun fail(response: IResponse<Any>) = callback.fail(response)
        })
    }

    fun setUri(url: String, title: String, callback: ControlCallback<Any>) {
        // The URL travels twice: as the transport URI and inside the DIDL-Lite metadata built by
        // metadata().
        ClingManager.getInstance().execute(object : SetAVTransportURI(avTransport(), url, metadata(url, title)) {
            override fun success(invocation: ActionInvocation) = callback.success(ClingResponse(invocation))

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    fun play(callback: ControlCallback<Any>) {
        ClingManager.getInstance().execute(object : Play(avTransport()) {
            override fun success(invocation: ActionInvocation) = callback.success(ClingResponse(invocation))

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    fun pause(callback: ControlCallback<Any>) {
        ClingManager.getInstance().execute(object : Pause(avTransport()) {
            override fun success(invocation: ActionInvocation) = callback.success(ClingResponse(invocation))

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    fun stop(callback: ControlCallback<Any>) {
        ClingManager.getInstance().execute(object : Stop(avTransport()) {
            override fun success(invocation: ActionInvocation) = callback.success(ClingResponse(invocation))

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    /** Seeks to the given time in milliseconds. */
    fun seek(position: Int, callback: ControlCallback<Any>) {
        // Milliseconds are cut to whole seconds before formatting. Example: 3725400 ms gives 3725
        // s, which gives "01:02:05".
        ClingManager.getInstance().execute(object : Seek(avTransport(), toTime(position / 1000L)) {
            override fun success(invocation: ActionInvocation) = callback.success(ClingResponse(invocation))

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    fun setMute(mute: Boolean, callback: ControlCallback<Any>) {
        // Mute goes to the RenderingControl service, not AVTransport.
        ClingManager.getInstance().execute(object : SetMute(renderingControl(), mute) {
            override fun success(invocation: ActionInvocation) = callback.success(ClingResponse(invocation))

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    fun getPositionInfo(callback: ControlReceiveCallback) {
        ClingManager.getInstance().execute(object : GetPositionInfo(avTransport()) {
            override fun received(invocation: ActionInvocation, positionInfo: PositionInfo) {
                // receive and success each get their own response around the same PositionInfo. On
                // failure, fail gets a ClingResponse holding the message string, not a
                // PositionInfo.
                callback.receive(ClingPositionResponse(positionInfo))
                callback.success(ClingPositionResponse(positionInfo))
            }

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    /** receive gets the renderer's TransportState. */
    fun getTransportState(callback: ControlReceiveCallback) {
        ClingManager.getInstance().execute(object : GetTransportInfo(avTransport()) {
            override fun received(invocation: ActionInvocation, transportInfo: TransportInfo) {
                // The value is Cling's TransportState enum, which ClingManager.registerAVTransport
                // casts back to build its broadcast action.
                callback.receive(ClingResponse(transportInfo.currentTransportState))
                callback.success(ClingResponse(transportInfo.currentTransportState))
            }

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse?, defaultMsg: String) =
                callback.fail(ClingResponse(defaultMsg))
        })
    }

    private fun metadata(url: String, title: String): String {
        // Keeps the title from breaking the XML. & is replaced first so the entities added by the
        // later replacements are not escaped again. Example: "Tom & Jerry <1>" becomes "Tom &amp;
        // Jerry &lt;1&gt;".
        val escaped = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        // Only & needs escaping in the URL, since query strings use it. Example: "a?x=1&y=2"
        // becomes "a?x=1&amp;y=2". The item is declared as a video item served over HTTP GET with
        // any video type.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
            "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">" +
            "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>$escaped</dc:title>" +
            "<upnp:class>object.item.videoItem</upnp:class>" +
            "<res protocolInfo=\"http-get:*:video/*:*\">${url.replace("&", "&amp;")}</res></item></DIDL-Lite>"
    }

    // Two-digit fields with hours uncapped. Example: 360000 s gives "100:00:00".
    private fun toTime(seconds: Long): String =
        String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
