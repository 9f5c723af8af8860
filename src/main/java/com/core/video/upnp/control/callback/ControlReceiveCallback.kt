package com.core.video.upnp.control.callback

import com.core.video.upnp.entity.IResponse

/**
 * For actions that answer with data: receive gets the data, success or fail the outcome.
 */
interface ControlReceiveCallback {
    fun success(response: IResponse<*>?)

    fun fail(response: IResponse<*>?)

    fun receive(response: IResponse<*>?)
}
