/*
 * Holds one video entry as an ObjectBox entity that data binding can observe, Android can parcel
 * and LiveEventBus can post. Display strings are derived on each read from the stored fields and
 * the global user token. checked and showCheck are UI-only flags that notify bindings when set.
 * writeToParcel and Creator must handle the same fields in the same order, and time, checked and
 * showCheck are not parceled, so after a read they are rebuilt or reset.
 */
package com.video.cotton.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.core.video.videoplayer.util.ActivityUtils
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.video.cotton.model.AppConfig
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DBVideoData(
        @Id var id: Long = 0,
        var videoId: String = "",
        var title: String = "",
        var pic: String = "",
        var playTime: Long = 0L,
        var duration: Long = 0L,
        var seriesIndex: Int = 0,
        var seriesName: String = "",
        var createTime: Long = 0L,
        var isRecord: Boolean = false,
        var isCollect: Boolean = false,
        var type: Int? = 0,
) : BaseObservable(), Parcelable, LiveEvent {
    /**
     * Computed once at construction from the playTime passed in, so assigning playTime later does
     * not refresh it.
     */
    var time: String? = ActivityUtils.formatTime(playTime)

    val typeName: String
        get() {
            // With an empty user token the label reads as not logged in; type is left as is.
            val length = AppConfig.userToken.length
            var state = type
            //未登录强制为未登录
            if (length == 0) {
                state = 4
            }
            var txt = "已同步"
            // Any other state, for example type 2 with a token present, keeps the initial synced
            // label.
            when (state) {
                null, 0 -> txt = "未同步"
                1 -> txt = "已同步"
                4 -> txt = "未登录"
            }
            return txt
        }

    val seriesTitle: String
        get() = "$title $seriesName"

    @get:Bindable
    var checked = false
        set(checked) {
            field = checked
            // data binding id of "checked"
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var showCheck = false
        set(showCheck) {
            field = showCheck
            // data binding id of "showCheck"
            notifyPropertyChanged(36)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(videoId)
        parcel.writeString(title)
        parcel.writeString(pic)
        parcel.writeLong(playTime)
        parcel.writeLong(duration)
        parcel.writeInt(seriesIndex)
        parcel.writeString(seriesName)
        parcel.writeLong(createTime)
        parcel.writeInt(if (isRecord) 1 else 0)
        parcel.writeInt(if (isCollect) 1 else 0)
        // Evaluating the argument writes a marker 1 before the value: type 3 writes 1 then 3, type
        // 0 writes 1 then 0, and null writes a single 0. Creator reads the marker first to tell
        // these apart.
        parcel.writeInt(type?.let {
            parcel.writeInt(1)
            type!!
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DBVideoData> {
        override fun createFromParcel(parcel: Parcel): DBVideoData {
            // Arguments follow the constructor order, which matches the write order; the !! relies
            // on the non-null String properties having been written.
            return DBVideoData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<DBVideoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DBVideoData> = Creator()
    }
}
