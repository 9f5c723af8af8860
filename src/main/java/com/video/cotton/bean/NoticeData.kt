/*
 * Holds message entries in a list type that extends ArrayList; each entry turns its timestamp in
 * seconds into a formatted date string.
 */
package com.video.cotton.bean

import java.text.SimpleDateFormat

class NoticeData : ArrayList<NoticeData.NoticeDataItem>(){

    data class NoticeDataItem(
        var gbook_content: String = "",
        var gbook_gid: Int = 0,
        var gbook_id: Int = 0,
        var gbook_name: String = "",
        var gbook_time: Int = 0,
        var gbook_type: String = "",
        var msg_from: Int = 0,
        var user_read: String = ""
    ) {
        /**
         * Converts to Long before multiplying by 1000, so the milliseconds value can't overflow
         * Int; e.g. 86400 becomes 86400000.
         */
        val time get() = formatDate(gbook_time.toLong() * 1000)

        private fun formatDate(timeStamp: Long, format: String = "yyyy-MM-dd"): String =
            SimpleDateFormat(format).format(timeStamp)
    }
}
