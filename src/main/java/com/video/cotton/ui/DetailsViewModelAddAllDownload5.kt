/*
 * Hands every collected download task to the downloader in one batch call.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBDownVideo
import com.video.cotton.model.VideoDownloader

/**
 * 将收集的所有下载任务添加到下载器
 * @param downs 下载任务列表
 */

// 批量添加下载任务
internal suspend fun addAllDownload5(downs: MutableList<DBDownVideo>) {
    VideoDownloader.addTasks(downs, true)
}
