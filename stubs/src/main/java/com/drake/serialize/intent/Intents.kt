// Stand-in for drake Serialize (not served here): opening activities with extras, and Intent/Fragment
// argument helpers. Values go in with the Bundle type that fits them.
package com.drake.serialize.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/** Starts activity [A] with [params] as extras (a new task when this is not an Activity). */
inline fun <reified A : Activity> Context.openActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, A::class.java).putExtras(*params)
    if (this !is Activity) intent.newTask()
    startActivity(intent)
}

inline fun <reified A : Activity> Fragment.openActivity(vararg params: Pair<String, Any?>) =
    requireContext().openActivity<A>(*params)

/** Adds [params] as extras. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isNotEmpty()) putExtras(bundleOf(*params))
    return this
}

/** Marks the intent to start a new task. */
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** Sets [params] as the fragment's arguments (added to those it has). */
fun <F : Fragment> F.withArguments(vararg params: Pair<String, Any?>): F {
    val args = arguments ?: Bundle()
    args.putAll(bundleOf(*params))
    arguments = args
    return this
}

/** A Bundle holding [params]. */
@Suppress("UNCHECKED_CAST")
internal fun bundleOf(vararg params: Pair<String, Any?>): Bundle = Bundle().apply {
    params.forEach { (key, value) ->
        when (value) {
            null -> putSerializable(key, null)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Short -> putShort(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is Array<*> -> when {
                value.isArrayOf<String>() -> putStringArray(key, value as Array<String>)
                value.isArrayOf<Parcelable>() -> putParcelableArray(key, value as Array<Parcelable>)
                else -> putSerializable(key, value)
            }
            is ArrayList<*> -> when {
                value.all { it is String } -> putStringArrayList(key, value as ArrayList<String>)
                value.all { it is Parcelable } -> putParcelableArrayList(key, value as ArrayList<Parcelable>)
                else -> putSerializable(key, value)
            }
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported extra type ${value.javaClass.name} for $key")
        }
    }
}
