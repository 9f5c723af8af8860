/*
 * Defines an ObjectBox entity for one series URL and its request settings, linked to many DBParse
 * records and to one DBDownVideo.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
data class DBSeries(
                    @Id var id: Long = 0,
                    var seriesUrl: String = "",
                    var referer: String = "",
                    val uycut: Boolean? = false,
                    val expire_time: Long? = 0,
                    val m3u8api:String? = null,
                    val timestamp:Long? = 0,
                    val player_kernel:String? = null,
                    ) {
    @JvmField var dbParseList: ToMany<DBParse> = ToMany(this, DBSeries_.dbParseList)

    @JvmField var dbVideoData: ToOne<DBDownVideo> = ToOne(this, DBSeries_.dbVideoData)
    /**
     * ObjectBox sets this at runtime so the hand-built ToMany and ToOne relations can load their
     * targets; being transient keeps it out of storage.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null
}
