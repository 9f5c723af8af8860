/*
 * Describes one book: its source, shelf and update flags, reading position and chapter list. Being
 * Serializable, it can be Java-serialized.
 */
package com.lanrorex.novel.bean

import java.io.Serializable

/**
 * Every property has a default, so a bare instance starts unread, off the shelf, at chapter 0 and
 * page 0, with an empty chapter list. Its equality compares every field, including that list.
 */
data class NovelBean(
    var bookId: String = "",
    var id: Long = 0,
    var title: String = "",
    var bookUrl: String = "",
    var sourceName: String = "",
    var img: String? = null,
    var author: String = "",
    var introduce: String? = null,
    var tId: String = "",
    var cover: String = "",
    var isShelf: Boolean = false,
    var updated: String = "",
    var lastRead: String = "",
    var isUpdate: Boolean = false,
    var isLocal: Boolean = false,
    var lastChapter: String = "",
    var updaterState: String = "",
    var chapter: Int = 0,
    var pagePos: Int = 0,
    var readPro: String = "未读",
    var bookChapterList: MutableList<NovelTxtChapter> = arrayListOf()
) : Serializable
