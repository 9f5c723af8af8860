/*
 * Holds app update details; every field has a default, so an instance can be created with no
 * arguments.
 */
package com.video.cotton.bean

data class UpdateData(
    val content: String = "",
    val create_time: String = "",
    val dow_url: String = "",  //直链
    val is_uopdate: Int = 0,
    val lanzou_dow_url: String = "",  //蓝州云
    val now_uopdate: Int = 0,
    val other_url: String = "",
    val packagesize: String = "",
    val updatetime: String = "",
    val version_name: String = "",
    val version_num: String = "",
    val package_name:String? = null
)
