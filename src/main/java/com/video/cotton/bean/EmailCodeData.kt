/*
 * Single-field holder for a key string, immutable once constructed.
 */
package com.video.cotton.bean

data class EmailCodeData(
    val key: String = ""
)
