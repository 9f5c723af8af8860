/*
 * Reads a String intent extra for a delegated property, keyed by the given key or else the
 * property's name. It returns the default when the activity, intent or extra is absent or not a
 * String.
 */
package com.video.cotton.ui

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

class PrivacyTypeReader(private val key: String?, private val defaultValue: String) : (Activity?, KProperty<*>) -> String {
    override fun invoke(activity: Activity?, property: KProperty<*>): String {
        val name = key ?: property.name
        // A String extra is never Parcelable, so it is read as Serializable
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name) as? String
        } else {
            activity?.intent?.getSerializableExtra(name) as? String
        }
        return value
                ?: defaultValue
    }
}
