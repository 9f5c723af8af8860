/*
 * Uploads collection records in a single batch request. Each DBCollectData is converted by the
 * view model's toPutCollectItem extension and gathered into a PutCollect list. That list is then
 * serialized with Gson and posted to the collect batch-add URL.
 */
package com.video.cotton.ui

import com.drake.logcat.LogCat
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.PutCollect
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.uploadCollectRecordsToServer(
    list: List<DBCollectData>,
    model: RegisterViewModel
) {
    val collect = PutCollect()
    list.forEach {
        // toPutCollectItem is an extension declared inside RegisterViewModel, so with(model) is
        // needed to bring it into scope.
        collect.list.add(with(model) { it.toPutCollectItem() })
    }
    // Only the inner list is serialized, so the request body is a JSON array, not a wrapping
    // object.
    val requestJson = Gson().toJson(collect.list)
    Post<Empty2Bean>(AppConfig.collectBatchAddUrl) {
        json(requestJson)
        converter = LoggingJsonConverter()
    }.await()

    // This line runs only after await has returned.
    LogCat.i("收藏记录上传成功: ${list.size}条")
}
