package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DBHeader(
    @Id
    var id: Long = 0,
    val headKey: String = "",
    val headValue: String = "",
) {

    /**
     * Each header belongs to one DBSearchRule through this relation.
     */
    lateinit var searchRule: ToOne<DBSearchRule>

}
