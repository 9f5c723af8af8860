/*
 * Groups a named, typed source with its list of ParseBean entries.
 */
package com.core.video.bean

data class SourceBean(
    var sourceName: String = "",
    var sourceType: String = "",
    var parseList: MutableList<ParseBean> = mutableListOf()
)
