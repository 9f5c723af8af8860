/*
 * Uploads play records in one batch request. Records with isRecord set are converted through the
 * view model's toPutRecordItem extension and collected into a PutRecord list. That list is
 * serialized with Gson and posted to the play batch-add URL.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutRecord
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.uploadPlayRecordsToServer(
    list: List<DBVideoData>,
    model: RegisterViewModel
) {
    val record = PutRecord()
    // Entries whose isRecord is false are left out of the request.
    list.filter { it.isRecord }.forEach {
        record.list.add(with(model) { it.toPutRecordItem() })
    }
    // As with the collect upload, the body is the bare JSON array of items.
    val requestJson = Gson().toJson(record.list)
    Post<Empty2Bean>(AppConfig.playBatchAddUrl) {
        json(requestJson)
        converter = LoggingJsonConverter()
    }.await()

    LogCat.i("播放记录上传成功: ${list.size}条")
}
