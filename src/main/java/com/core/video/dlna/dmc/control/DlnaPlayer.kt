/*
 * Turns ClingPlayControl's callbacks for one renderer into main-thread calls on a DeviceListener
 * or a ResultCallback. Creating the player asks for the transport state: a reply counts as
 * connected and a failure as disconnected. When setDataSource or a play, pause, stop or seek
 * command succeeds, the player asks for the state again. The last state seen is kept, so only real
 * changes reach onTransportStateChanged.
 */
package com.core.video.dlna.dmc.control

import android.os.Handler
import android.os.Looper
import com.core.video.upnp.control.ClingPlayControl
import com.core.video.upnp.control.callback.ControlCallback
import com.core.video.upnp.control.callback.ControlReceiveCallback
import com.core.video.upnp.entity.ClingPositionResponse
import com.core.video.upnp.entity.IResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportState

/**
 * Plays on one renderer through ClingPlayControl. It checks on creation that the renderer answers
 * (onConnected or onDisconnected), and after each command reads its state for
 * onTransportStateChanged. Every callback runs on the main thread.
 */
class DlnaPlayer(val device: Device<*, *, *>, private val listener: DeviceListener) {

    /**
     * The control receives a supplier of this device rather than the device itself.
     */
    private val control = ClingPlayControl { device }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last reported state. It is null until the first reply, so the first state always counts as a
     * change.
     */
    private var state: TransportState? = null

    init {
        control.getTransportState(object : StateCallback() {
            override fun fail(response: IResponse<*>?) {
                mainHandler.post { listener.onDisconnected(device) }
            }

            override fun receive(response: IResponse<*>?) {
                mainHandler.post { listener.onConnected(device) }
                // Calling the base receive after onConnected also records the first state and
                // reports it.
                super.receive(response)
            }
        })
    }

    fun setDataSource(url: String, title: String, callback: ResultCallback<Unit>) {
        control.setUri(url, title, object : ControlCallback<Any> {
            override fun success(response: IResponse<Any>) {
                mainHandler.post { callback.onSuccess(Unit) }
                updateState()
            }

            override fun fail(response: IResponse<Any>) {
                mainHandler.post { callback.onFailure(response.response.toString()) }
            }
        })
    }

    fun play() = control.play(commandCallback)

    fun pause() = control.pause(commandCallback)

    fun stop() = control.stop(commandCallback)

    /** position in milliseconds */
    fun seekTo(position: Int) = control.seek(position, commandCallback)

    fun getPositionInfo(callback: ResultCallback<PositionInfo>) {
        control.getPositionInfo(object : ControlReceiveCallback {
            override fun success(response: IResponse<*>?) {}

            override fun fail(response: IResponse<*>?) {
                // response?.response.toString() yields "null" when either is missing, since
                // toString accepts nullable values.
                mainHandler.post { callback.onFailure(response?.response.toString()) }
            }

            override fun receive(response: IResponse<*>?) {
                val info = (response as ClingPositionResponse).response
                mainHandler.post { callback.onSuccess(info) }
            }
        })
    }

    /**
     * Shared by all four commands. Failures are dropped, and only a success triggers a new state
     * read.
     */
    private val commandCallback = object : ControlCallback<Any> {
        override fun success(response: IResponse<Any>) = updateState()

        override fun fail(response: IResponse<Any>) {}
    }

    private fun updateState() = control.getTransportState(StateCallback())

    private open inner class StateCallback : ControlReceiveCallback {
        override fun success(response: IResponse<*>?) {}

        override fun fail(response: IResponse<*>?) {}

        override fun receive(response: IResponse<*>?) {
            // Replies whose payload is not a TransportState are ignored.
            val newState = response?.response as? TransportState ?: return
            mainHandler.post {
                // The comparison runs on the main thread, the only place state is written, so a
                // repeated reading such as PLAYING after PLAYING is reported once.
                if (newState != state) {
                    state = newState
                    listener.onTransportStateChanged(newState)
                }
            }
        }
    }
}
