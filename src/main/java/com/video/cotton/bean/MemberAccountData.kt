/*
 * One page of member account records with total and page counts; each record can show its creation
 * time, kept as epoch seconds, as local "yyyy-MM-dd HH:mm" text.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class MemberAccountData(
    var count: Int = 0,
    var list: List<AccountData> = listOf(),
    var page_count: Int = 0
) {
    data class AccountData(
        var account_data: String = "",
        var account_type: String = "",
        var create_time: Int = 0,
        var from_type: String = "",
        var id: Int = 0,
        var member_id: Int = 0,
        var remark: String = "",
        var type_name: String = "",
        var username: String = ""
    ) {
        fun getCreateTimeFormatted(): String {
            // Zero or negative times give an empty string rather than a 1970 date.
            if (create_time <= 0) return ""
            // Seconds are multiplied by 1000 for Date, so 1700000000 becomes 1700000000000 ms.
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(Date(create_time.toLong() * 1000))
        }
    }
}
