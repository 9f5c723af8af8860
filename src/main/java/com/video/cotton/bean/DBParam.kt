/*
 * ObjectBox entity holding one search key/value parameter, tied to its owning DBSearchRule through
 * a to-one relation.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 存储搜索-param参数
 */
@Entity
data class DBParam(
    @Id
    var id : Long = 0,
    val paramsKey: String = "",
    val paramsValue: String = "",
){
    @JvmField var searchRule: ToOne<DBSearchRule> = ToOne(this, DBParam_.searchRule)
    @JvmField @Transient var __boxStore: BoxStore? = null
}
