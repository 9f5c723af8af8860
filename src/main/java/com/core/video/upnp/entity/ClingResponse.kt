package com.core.video.upnp.entity

/**
 * Answer of an action with no output worth reading; on failure response holds the reason.
 */
class ClingResponse<T>(override val response: T) : IResponse<T>
