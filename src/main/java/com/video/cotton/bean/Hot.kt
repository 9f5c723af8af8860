/*
 * One hot entry with a read-only name and a mutable type and id.
 */
package com.video.cotton.bean

data class Hot(
    var type :Int = 0,
    val name: String = "",
    var id: Long = 0L,
)
