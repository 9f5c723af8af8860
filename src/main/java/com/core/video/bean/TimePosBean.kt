/*
 * Playback position state for data binding: each setter stores the value and then notifies its BR
 * id.
 */
package com.core.video.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.core.video.BR

class TimePosBean : BaseObservable() {

    @Bindable
    var curTime: Int = 0
        set(value){
            field = value
            // The notify comes after the assignment, so bound views read the new value.
            notifyPropertyChanged(BR.curTime)
        }

    /**
     * The default text shows the current time and the total, separated by a slash.
     */
    @Bindable
    var timePos: String = "00:00:00/00:00:00"
        set(value) {
            field = value
            notifyPropertyChanged(BR.timePos)
        }

    @Bindable
    var duration : Int = 100
        set(value){
            field = value
            notifyPropertyChanged(BR.duration)
        }
}
