package com.video.cotton.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * id 0 marks a new entity, and ObjectBox assigns the real id on put.
 */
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
    /**
     * The relation fields are set up by ObjectBox, not by this constructor.
     */
    lateinit var dbParseList: ToMany<DBParse>

    lateinit var dbVideoData: ToOne<DBDownVideo>
}
