/*
 * Function object that maps a DBVideoData to its videoId.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBVideoData

internal object SyncPlayRecordsExtractVideoId : (DBVideoData) -> String {
    override operator fun invoke(it: DBVideoData) = extractVideoId(it)

    fun extractVideoId(it: DBVideoData) = it.videoId
}
