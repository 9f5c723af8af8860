/*
 * Wraps a list of ConfigData.SearchHot entries, empty when none is given.
 */
package com.video.cotton.bean

data class HotData(
    val hotList: List<ConfigData.SearchHot> = ArrayList(),
)
