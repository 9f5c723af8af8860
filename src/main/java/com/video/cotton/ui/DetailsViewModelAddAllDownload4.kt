package com.video.cotton.ui

import com.video.cotton.bean.DBDownVideo

/**
 * 逐个收集所有选中位置的剧集
 * @param idxs 选中的剧集索引列表
 * @param model 详情页 ViewModel
 * @param modifiedGroupIndex 线路索引，小于 0 时不限定线路
 * @param downs 目标集合
 */
internal suspend fun addAllDownload4(
    idxs: MutableList<Int>,
    model: DetailsViewModel,
    modifiedGroupIndex: Int,
    downs: MutableList<DBDownVideo>
) {
    // Indexes for which getDownVideo returns null are dropped, so downs can end up shorter than
    // idxs.
    idxs.forEach { idx ->
        val down = model.buildDownVideo(idx, modifiedGroupIndex)
        down?.let { downs.add(it) }
    }
}
