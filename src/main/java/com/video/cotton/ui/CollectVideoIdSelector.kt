/*
 * A function object that returns a stored collect record's videoId wherever a (DBCollectData) ->
 * String is expected.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBCollectData

object CollectVideoIdSelector : (DBCollectData) -> String {

    override operator fun invoke(item: DBCollectData): String =
        getVideoId(item)

    fun getVideoId(vData: DBCollectData): String =
        vData.videoId
}
