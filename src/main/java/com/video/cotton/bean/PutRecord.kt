/*
 * Pairs a uuid with a mutable list of per-video items holding episode index, episode name, and
 * play time and ratio as strings.
 */
package com.video.cotton.bean

data class PutRecord(
    var list: MutableList<Item> = ArrayList(),
    var uuid: String = ""
) {
    data class Item(
        var create_time: Long = 0,
        var play_ratio: String = "",
        var play_time: String = "",
        var plot_index: Int = 0,
        var plot_name: String = "",
        var vod_id: String = "",
        var vod_pic: String = "",
        var vod_name: String = "",
    )
}
