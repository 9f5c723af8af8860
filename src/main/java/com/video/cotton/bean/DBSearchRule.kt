/*
 * Holds search request settings as an ObjectBox entity. Headers and params appear twice: as plain
 * lists taken by the constructor, and as ToMany relations to stored DBHeader and DBParam rows.
 * Nothing here copies one form into the other.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class DBSearchRule(
    @Id var id: Long = 0L,
    val page: String = "",
    val pagePos: Int = 0,
    val reqCharset: String = "",
    val reqType: String = "",
    val ruleLinkList: String = "",
    val url: String = "",
    val userAgent: String = "",
    val headers: List<DBHeader> = arrayListOf(),
    val params: List<DBParam> = arrayListOf(),
) {
    @JvmField var paramsRule: ToMany<DBParam> = ToMany(this, DBSearchRule_.paramsRule)
    @JvmField var headersRule: ToMany<DBHeader> = ToMany(this, DBSearchRule_.headersRule)
    @JvmField @Transient var __boxStore: BoxStore? = null
}
