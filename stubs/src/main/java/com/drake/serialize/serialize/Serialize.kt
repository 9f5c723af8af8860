// Stand-in for drake Serialize (not served here): `var x: T by serial(default)` keeps the property in MMKV.
package com.drake.serialize.serialize

import com.drake.serialize.serialize.delegate.SerialDelegate
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty

inline fun <reified V : Any> serial(default: V, name: String? = null, kv: MMKV? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(default, V::class.javaObjectType, { name }, kv)
