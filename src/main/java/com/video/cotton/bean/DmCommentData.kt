/*
 * Pairs a drawable resource id with a type string and an observable select flag that notifies data
 * binding on each set.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.core.video.R

data class DmCommentData(var drawableId: Int = R.mipmap.iv_dm_big,
                         var type: String = "") : BaseObservable() {
    @get:Bindable
    var select = false
        set(value) {
            field = value
            // id of the bindable "select" property
            notifyPropertyChanged(33)
        }
}
