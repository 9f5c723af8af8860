/*
 * Property delegate that reads a String extra from an Activity's intent, keyed by the given key or
 * the property name, else the default.
 */
package com.video.cotton.ui

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**
 * 强类型，必须拿到数据
 */
class SpecialExtraReader(
    private val key: String?, val default: Any?
) {
    operator fun getValue(activity: Activity?, property: KProperty<*>): String {
        val name = key ?: property.name
        // String does not implement Parcelable, so the serializable branch is taken.
        return if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name)
        } else {
            activity?.intent?.getSerializableExtra(name)
        } as? String ?: default as String
    }
}
