/*
 * Carries one video's watch progress and point totals. It can travel between Android components as
 * a Parcelable or through LiveEventBus as a LiveEvent. writeToParcel and Creator.createFromParcel
 * must agree field for field, in the same order and with the same types, with status packed as an
 * int.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.jeremyliao.liveeventbus.core.LiveEvent

data class WatchVideoData(
    var id: String = "",
    var time: Long = 0L,           // 当前时间戳
    var currentTime: Long = 0L,    // 视频播放进度（毫秒）
    var totalTime: Long = 0L,      // 视频总时长（毫秒）
    var watchTime: Long = 0L,      // 累计观看时长（毫秒）
    var totalPoint: Int = 0,       // 已获得积分总数
    var point: Int = 0,            // 当前积分数量
    var rewardNum: Int = 0,        // 完成奖励次数
    var status: Boolean = true,     // 完成状态
    var name: String = "", // 名字
    var shareType: String = "text", // 分享类型
) : BaseObservable(), Parcelable, LiveEvent {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(time)
        parcel.writeLong(currentTime)
        parcel.writeLong(totalTime)
        parcel.writeLong(watchTime)
        parcel.writeInt(totalPoint)
        parcel.writeInt(point)
        parcel.writeInt(rewardNum)
        // Written as 1 or 0; createFromParcel turns any nonzero int back into true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(shareType)
    }

    override fun describeContents(): Int  = 0

    class Creator : Parcelable.Creator<WatchVideoData> {
        /**
         * Reads positionally into the constructor, so adding or reordering a field here without
         * the matching change in writeToParcel shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): WatchVideoData {
            return WatchVideoData(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WatchVideoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WatchVideoData> = Creator()
    }
}
