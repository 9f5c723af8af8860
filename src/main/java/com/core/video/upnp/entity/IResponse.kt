package com.core.video.upnp.entity

/**
 * The answer to one control action.
 */
interface IResponse<T> {
    val response: T
}
