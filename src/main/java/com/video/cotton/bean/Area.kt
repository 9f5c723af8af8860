/*
 * Holds an area type id and name, both empty by default.
 */
package com.video.cotton.bean

data class Area(
    val type_id: String = "",
    val type_name: String = ""
)
