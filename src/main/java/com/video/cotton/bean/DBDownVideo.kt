/*
 * Represents one download task as an ObjectBox entity that is also a data-binding observable for
 * list rows. Callers write only downState: its setter derives the stateName text and the stateImg
 * icon, and each of these sends its own change notification. The checked, progress and showCheck
 * properties notify on their own.
 */
package com.video.cotton.bean

import io.objectbox.BoxStore
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.core.engine.AppHolder
import com.core.engine.model.NetworkUtils
import com.drake.net.scope.AndroidScope
import com.video.cotton.BR
import com.video.cotton.R
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class DBDownVideo(
    @Id
    var id: Long = 0L,
    var videoId: String = "",
    var taskId: String = "",           //唯一标识
    var title: String = "",//  标题 影集要显示 标题x
    var isShort: Boolean = false,//  写不写都行
    var pic: String = "",//   影集 显示
    var seriesName: String = "",//    当前第几影，多少影
    var seriesPos: Int = 0,// 从0开始计数
    var localUrl: String = "",// 写不写都行
    var savePath: String = "",
    var player_kernel: String? = null,
    var currentCount: Long = 0L,//当前大小，本地获取
    var totalCount: Long = 0L,//总大小，本地获取
    var parseIndex: Int = 0,//播放信息
    var sourceIndex: Int = 0,//播放信息
    var job: AndroidScope? = null,//协程下载对象
) : BaseObservable() {

    /**
     * Selection flag. Each setter in this class calls notifyPropertyChanged so bound views refresh
     * at once.
     */
    @Bindable
    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }

    /**
     * Percentage used by the state-0 label. Changing it does not rebuild stateName, so downState
     * must be set again to refresh that text.
     */
    @Bindable
    var progress: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.progress)
        }

    @Bindable
    var showCheck: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCheck)
        }

    /**
     * ToMany link to DBSeries rows, resolved through the transient __boxStore handle.
     */
    @JvmField var dbSourceList: ToMany<DBSeries> = ToMany(this, DBDownVideo_.dbSourceList)
    @JvmField @Transient var __boxStore: BoxStore? = null

    // 状态码: 0 下载中, 1 准备中, 3 等待中, 4 已暂停, 5 出错, 7 完成
    @Bindable
    var downState = 3
        set(value) {
            field = value
            notifyPropertyChanged(BR.downState)
            // Codes without a branch, such as 2 and 3, keep this waiting label.
            var str = "等待中"
            when (value) {
                0 -> str = "正在下载(${progress}%)"

                1 -> str = "准备中"

                4 -> str = "已暂停"

                // Connectivity is checked at the moment of setting, so setting 5 while offline
                // gives the network-error text.
                5 -> str = if (NetworkUtils.isNetworkAvailable(AppHolder.context)) "下载错误,点击重新下载" else "网络出错,点击重新下载"

                7 -> str = "下载完成"
            }

            stateName = str
            // Icon mapping: 0 to 2 show pause, 3 and 4 show start, 5 shows reset, and 7 or any
            // other code gives -1.
            stateImg = when (value) {
                0, 1, 2 -> R.mipmap.iv_down_pause  //暂停图标
                3, 4 -> R.mipmap.iv_down_start
                5 -> R.mipmap.iv_down_reset
                else -> -1
            }
        }

    @Bindable
    var stateName = "等待中"
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateName)
        }

    @Bindable
    var stateImg = -1
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateImg)
        }
}
