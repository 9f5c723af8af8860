/*
 * ObjectBox entity storing a string key with its creation time and an integer tag.
 */
package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBHistory(
    @Id
    var id: Long = 0L,
    var key: String = "",
    var createTime: Long = 0L,
    var tag: Int = 0,
)
