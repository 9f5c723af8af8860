/*
 * Locates a comic page by chapter and page position, with a size and image string, all defaulting
 * to zero or empty.
 */
package com.video.cotton.bean

data class ComicChapter(
    var title: String = "",
    var chapterPos: Int =0,
    var pagePos:Int =0,
    var size: Int = 0,
    var img:String = ""
)
