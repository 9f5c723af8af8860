/*
 * A function object that maps a downloaded play record item to its vod_id, usable as a
 * (RecordDataItem) -> String.
 */
package com.video.cotton.ui

import com.video.cotton.bean.RecordData

object PlayVodIdSelector : (RecordData.RecordDataItem) -> String {

    override operator fun invoke(item: RecordData.RecordDataItem): String =
        getVodId(item)

    fun getVodId(it: RecordData.RecordDataItem): String =
        it.vod_id
}
