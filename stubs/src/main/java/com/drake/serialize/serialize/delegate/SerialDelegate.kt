// Stand-in for drake Serialize (not served here): a property kept in MMKV under [name] (or the property's
// name). Strings and primitives are stored as such, Parcelable values through MMKV's Parcelable encoding,
// other Serializable values as serialized bytes.
package com.drake.serialize.serialize.delegate

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SerialDelegate<V>(
    private val default: V,
    private val clazz: Class<V>,
    private val name: () -> String?,
    private val kv: MMKV?
) : ReadWriteProperty<Any, V> {

    private fun store(): MMKV = kv ?: MMKV.defaultMMKV()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val key = name() ?: property.name
        val kv = store()
        if (!kv.containsKey(key)) return default
        return when (clazz) {
            String::class.java -> kv.decodeString(key, default as String?)
            Int::class.javaObjectType -> kv.decodeInt(key)
            Long::class.javaObjectType -> kv.decodeLong(key)
            Boolean::class.javaObjectType -> kv.decodeBool(key)
            Float::class.javaObjectType -> kv.decodeFloat(key)
            Double::class.javaObjectType -> kv.decodeDouble(key)
            ByteArray::class.java -> kv.decodeBytes(key)
            else -> if (Parcelable::class.java.isAssignableFrom(clazz)) {
                kv.decodeParcelable(key, clazz as Class<Parcelable>)
            } else kv.decodeBytes(key)?.let { ObjectInputStream(ByteArrayInputStream(it)).use { s -> s.readObject() } }
        } as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val key = name() ?: property.name
        val kv = store()
        when (value) {
            null -> kv.removeValueForKey(key)
            is String -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is ByteArray -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            is Serializable -> kv.encode(key, ByteArrayOutputStream().also { b ->
                ObjectOutputStream(b).use { it.writeObject(value) }
            }.toByteArray())
            else -> throw IllegalArgumentException("Not serializable: ${value!!::class.java.name}")
        }
    }
}
