/*
 * ObjectBox entity holding one parse setting; play_key may be null, while the other fields default
 * to zero or empty.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DBParse(
    @Id
    var id : Long = 0,
    var pares_type: String = "",
    var redirect: Int = 0,
    var parse_url: String  = "",
    val play_prop: String  = "",
    var play_key: String ?= null
){
    /**
     * Links to the owning DBSeries; ObjectBox stores only the target's id and resolves it on
     * access.
     */
    @JvmField var dbSeries: ToOne<DBSeries> = ToOne(this, DBParse_.dbSeries)
    @JvmField @Transient var __boxStore: BoxStore? = null
}
