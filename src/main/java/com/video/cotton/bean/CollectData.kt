/*
 * Models a list of collected videos as an ArrayList subclass whose items carry selection flags
 * that notify data binding when assigned.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class CollectData : ArrayList<CollectData.CollectDataItem>(){
    data class CollectDataItem(
        var create_time: String = "",
        var vod_blurb: String = "",
        var vod_id: String = "",
        var vod_name:String = "",
        var vod_pic: String = ""
    ):BaseObservable(){
        @Bindable
        var checked = false
            set(value) {
                // The value is stored before notifying, so observers that read the property get
                // the new value.
                field = value
                // data binding id of "checked"
                notifyPropertyChanged(6)
            }

        @Bindable
        var showCheck = false
            set(value) {
                // As with checked, assigning showCheck notifies bound views so they re-read it.
                field = value
                // data binding id of "showCheck"
                notifyPropertyChanged(36)
            }
    }

}
