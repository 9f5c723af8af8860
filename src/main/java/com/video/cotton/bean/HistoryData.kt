/*
 * Groups a list of DBHistory entries under a title; the list starts empty.
 */
package com.video.cotton.bean

data class HistoryData(
    var title: String = "", var historyList: List<DBHistory> = ArrayList()
)
