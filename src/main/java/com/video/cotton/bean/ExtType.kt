/*
 * Holds a type id and a type name, both defaulting to empty strings.
 */
package com.video.cotton.bean

data class ExtType(val type_id: String="", val type_name: String="")
