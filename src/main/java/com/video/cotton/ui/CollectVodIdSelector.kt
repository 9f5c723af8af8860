/*
 * A function object that maps a downloaded collect item to its vod_id, for use wherever such a
 * function is expected.
 */
package com.video.cotton.ui

import com.video.cotton.bean.CollectData

object CollectVodIdSelector : (CollectData.CollectDataItem) -> String {

    override operator fun invoke(item: CollectData.CollectDataItem): String =
        getVodId(item)

    fun getVodId(it: CollectData.CollectDataItem): String =
        it.vod_id
}
