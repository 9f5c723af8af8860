/*
 * Mutable holder of an image id, a title and a read flag, each with a default.
 */
package com.video.cotton.bean

data class UserGirdBean(
    var imgId :Int = 0 ,
    var title :String = "",
    var read : Boolean = false
)
