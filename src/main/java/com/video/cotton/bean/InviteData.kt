/*
 * Holds a list of invite items with count and page_count, all mutable and defaulting to zero or
 * empty.
 */
package com.video.cotton.bean

data class InviteData(
    var count: Int = 0,
    var list: List<InviteItem> = listOf(),
    var page_count: Int = 0
) {
    /**
     * Keeps reg_time as an Int beside its separate text form reg_time_text.
     */
    data class InviteItem(
        var balance_money: String = "",
        var headimg: String = "",
        var member_id: Int = 0,
        var nickname: String = "",
        var point: Int = 0,
        var reg_time: Int = 0,
        var reg_time_text: String = "",
        var watch_text: String = "",
        var sign_text: String = ""
    )
}
