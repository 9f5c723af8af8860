/*
 * Holds one type's id and name, plus a mutable checked flag marking selection.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable

data class ClassifyType(
    val type_id: String = "",
    val type_name: String = "",
    var checked: Boolean = false
) :BaseObservable()
