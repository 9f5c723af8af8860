/*
 * Pairs a type id with its type name, both empty by default.
 */
package com.video.cotton.bean

data class By(
    val type_id: String = "",
    val type_name: String = ""
)
