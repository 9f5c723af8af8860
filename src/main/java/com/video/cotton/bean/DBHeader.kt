/*
 * ObjectBox entity holding one header key/value pair, linked through searchRule to a DBSearchRule.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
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
     * ToOne link to the search rule for this header.
     */
    @JvmField var searchRule: ToOne<DBSearchRule> = ToOne(this, DBHeader_.searchRule)
    @JvmField @Transient var __boxStore: BoxStore? = null

}
