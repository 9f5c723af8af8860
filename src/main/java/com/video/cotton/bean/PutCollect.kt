/*
 * Pairs a uuid with a mutable list of video items; every field defaults, so empty construction
 * works.
 */
package com.video.cotton.bean

data class PutCollect(
    var list: MutableList<Item> = ArrayList(),
    var uuid: String = ""
) {
    data class Item(
        var vod_id: String = "",

        var vod_name: String = "",

        var vod_blurb: String = "",
        var vod_pic: String = "",
        var create_time: Long = 0
    )
}
