/*
 * Pairs the filter option lists with a mutable list of Library entries, both defaulting to empty.
 */
package com.video.cotton.bean

data class ClassifyData(
    val Classify: Classify = Classify(),
    val Library: MutableList<Library> = ArrayList()
)
