/*
 * A single result or failure message for one player request.
 */
package com.core.video.dlna.dmc.control

interface ResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(msg: String)
}
