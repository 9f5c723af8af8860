/*
 * Describes one playable episode; select and downImgId sit in the class body, so data-class
 * equality ignores them, and each setter notifies data binding with its own field id.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class SeriesData(
    val play_url: String = "",
    val text: String = "",
    val m3u8api: String? = null,
    val timestamp: Long = 0,
) : BaseObservable() {

    @get:Bindable
    var select = false
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    @get:Bindable
    var downImgId: Int = -1
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }
}
