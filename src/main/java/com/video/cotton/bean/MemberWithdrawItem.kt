/*
 * One withdrawal request, whose apply time in epoch seconds can be formatted for display.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MemberWithdrawItem(
    var apply_money: String = "",
    var apply_time: Int = 0,
    var id: Int = 0,
    var status: Int = 0,
    var status_name: String = "",
    var transfer_type_name: String = "",
    var withdraw_no: String = ""
) {
    fun getApplyTimeFormatted(): String {
        // No zero check here, so an apply_time of 0 formats as the epoch start in local time.
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            .format(Date(apply_time.toLong() * 1000))
    }
}
