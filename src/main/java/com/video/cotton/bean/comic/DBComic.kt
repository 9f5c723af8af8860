/*
 * Stored comic record for ObjectBox, keyed by an id the app assigns itself, with its detail URL
 * indexed for lookups.
 */
package com.video.cotton.bean.comic

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
data class DBComic(
    var title: String = "",
    var img: String = "",
    var author: String = "",
    var intro: String = "",
    @Index
    var detailUrl: String = "",
    var sourceName: String = "",
    @Id(assignable = true)
    var id: Long = 0
)
