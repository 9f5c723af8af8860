/*
 * Holds a parse entry's name and URL, both empty by default.
 */
package com.core.video.bean

data class ParseBean(
    var parseName:String = "",
    var parseUrl:String = "",
)
