/*
 * ObjectBox entity storing one list rule; an id of 0 makes ObjectBox assign a new id on put.
 */
package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBListRule(
    @Id
    var id : Long = 0,
    val pos: Int = 0,
    val ruleHref: String = "",
    val ruleLabel: String = "",
    val ruleTitle: String = "",
    val sort: Boolean = false,
)
