/*
 * Holds a list of playback record entries. Each entry formats its stored play time, builds a
 * series title, and exposes two observable selection flags for data binding.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.core.video.videoplayer.util.ActivityUtils

class RecordData : ArrayList<RecordData.RecordDataItem>() {
    data class RecordDataItem(
        var create_time: String = "",
        var play_ratio: String = "",
        var play_time: String = "",
        var plot_index: String = "",
        var plot_name: String = "",
        var vod_id: String = "",
        var vod_name: String = "",
        var vod_pic: String = "",
    ) : BaseObservable() {
        fun getTime() = ActivityUtils.stringForTime(play_time)

        fun getSeriesTitle() = "${vod_name} ${plot_name}"

        // data binding id of showCheck
        @Bindable
        var showCheck: Boolean = false
            set(value) {
                field = value
                // Stores the value before notifying, so bound views that re-read showCheck on
                // notification see the new state.
                notifyPropertyChanged(36)
            }
        // data binding id of checked
        @Bindable
        var checked: Boolean = false
            set(value) {
                field = value
                // Same order as showCheck: a view bound to checked redraws with the value just
                // stored.
                notifyPropertyChanged(6)
            }

    }
}
