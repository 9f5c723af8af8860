/*
 * Groups five filter option lists, each defaulting to empty so an instance can be built with no
 * arguments.
 */
package com.video.cotton.bean

data class Classify(
    val areas: List<Area> = emptyList(),
    val bys: List<By> = emptyList(),
    val ext_types: List<ExtType> = emptyList(),
    val types: List<Type> = emptyList(),
    val years: List<Year> = emptyList()
)
