/*
 * Pairs a category id with its display name, both empty by default.
 */
package com.video.cotton.bean

data class Type (val type_id: String="", val type_name: String="")
