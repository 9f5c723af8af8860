/*
 * Outcome of a control action with no data to read: success or fail.
 */
package com.core.video.upnp.control.callback

import com.core.video.upnp.entity.IResponse

interface ControlCallback<T> {
    fun success(response: IResponse<T>)

    fun fail(response: IResponse<T>)
}
