/*
 * Response envelope holding a code, message, time and a nullable DomainData payload.
 */
package com.video.cotton.bean

data class DomainResponse(
    val code: Int = 0,
    val msg: String = "",
    val time: String = "",
    val data: DomainData? = null
)
