/*
 * Holds one record's details as mutable properties, each defaulting to an empty string or false,
 * allowing a no-argument instance.
 */
package com.video.cotton.bean

data class RecordDetail(
    var create_time: String ="",
    var is_collect: Boolean=false,
    var play_ratio: String ="",
    var play_time: String ="",
    var plot_index: String ="",
    var plot_name: String ="",
    var vod_id: String ="",
    var vod_name: String ="",
    var vod_pic: String ="",
)
