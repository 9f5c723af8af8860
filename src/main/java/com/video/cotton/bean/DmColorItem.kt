/*
 * Holds one dm_color value and a select flag. Each set of the flag notifies data-binding observers
 * so bound views refresh.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class DmColorItem(val dm_color: String) : BaseObservable() {
    @get:Bindable
    var select = false
        set(value) {
            field = value
            // id of the bindable "select" property
            notifyPropertyChanged(33)
        }
}
