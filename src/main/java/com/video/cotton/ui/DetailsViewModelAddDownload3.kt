/*
 * Passes a single download task straight to the downloader.
 */
package com.video.cotton.ui

import com.video.cotton.bean.DBDownVideo
import com.video.cotton.model.VideoDownloader

/**
 * 添加下载任务到下载器
 */
internal suspend fun addDownload3(downVideo: DBDownVideo) {
    VideoDownloader.addTask(downVideo)
}
