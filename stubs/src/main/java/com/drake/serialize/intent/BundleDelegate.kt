// Stand-in for drake Serialize (not served here): properties read from an Activity's intent extras or a
// Fragment's arguments (key: [name] or the property's name), falling back to [defValue]; writing puts the
// value back.
package com.drake.serialize.intent

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <V> Activity.bundle(defValue: V? = null, name: String? = null): ReadWriteProperty<Activity, V> =
    object : ReadWriteProperty<Activity, V> {
        override fun getValue(thisRef: Activity, property: KProperty<*>): V {
            val value = thisRef.intent?.extras?.get(name ?: property.name)
            return (value ?: defValue) as V
        }

        override fun setValue(thisRef: Activity, property: KProperty<*>, value: V) {
            thisRef.intent?.putExtras(bundleOf((name ?: property.name) to value))
        }
    }

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <V> Fragment.bundle(defValue: V? = null, name: String? = null): ReadWriteProperty<Fragment, V> =
    object : ReadWriteProperty<Fragment, V> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
            val value = thisRef.arguments?.get(name ?: property.name)
            return (value ?: defValue) as V
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: V) {
            thisRef.withArguments((name ?: property.name) to value)
        }
    }
