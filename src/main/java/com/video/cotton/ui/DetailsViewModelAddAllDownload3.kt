/*
 * Sets the download icon on each selected episode index. It applies to one playback line when
 * modifiedGroupIndex is non-negative, and to every line otherwise. Lines too short to hold the
 * index are skipped.
 */
package com.video.cotton.ui

import com.video.cotton.R

/**
 * 将所有选中位置的剧集标记为下载图标
 * @param idxs 选中的剧集索引列表
 * @param model 详情页 ViewModel
 * @param modifiedGroupIndex 线路索引，小于 0 时处理全部线路
 */
internal suspend fun addAllDownload3(
    idxs: MutableList<Int>,
    model: DetailsViewModel,
    modifiedGroupIndex: Int
) {
    idxs.forEach { idx ->
        model.detail.players.forEachIndexed { index, types ->
            if (modifiedGroupIndex >= 0) {
                // Example: with idx 5 and a line of 5 episodes, the size check fails and that line
                // is left unchanged.
                if (index == modifiedGroupIndex && types.datas.size > idx) {
                    types.datas.get(idx).downImgId = R.mipmap.down
                }
            } else {
                if (types.datas.size > idx) {
                    types.datas.get(idx).downImgId = R.mipmap.down
                }
            }
        }
    }
}
