/*
 * Holds a name and a checked flag, false by default, as a BaseObservable.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable

data class QuestionBean(
    var name: String,
    var checked: Boolean = false,
) : BaseObservable()
