/*
 * Summarises one downloaded series. Its counts and DBDownVideo list drive the progress and status
 * text. checked and showCheck sit outside the constructor, so data-class equality and copy ignore
 * them, and their setters notify bound views.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class VideoGroup(
    val videoId: String,
    val title: String,
    val seriesName: String,
    val pic: String?,
    val totalCount: Int,
    val downloadedCount: Int,
    val completedCount: Int,
    val videos: List<DBDownVideo>,
    val isShort : Boolean = false     // 短视频
) : BaseObservable() {

    // 进度文本与状态文本
    fun getProgressText(): String {
        return "已下载: $completedCount/$totalCount"
    }

    fun getStatusText(): String {
        return when {
            // Checked first, so an empty group (0 of 0) reads as complete.
            completedCount == totalCount -> "全部完成"
            downloadedCount > 0 -> "下载中..."
            else -> "未开始"
        }
    }
    
    // 计算总体进度
    fun getOverallProgress(): Int {
        return if (totalCount > 0) {
            (completedCount * 100) / totalCount
        } else {
            0
        }
    }



    // 是否选中
    @Bindable
    @Transient
    var checked: Boolean = false
        set(value) {
            // The value is stored before notifying, so bound views read the new value.
            field = value
            notifyPropertyChanged(6)
        }

    // 是否显示编辑
    @Bindable
    @Transient
    var showCheck: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }
}
