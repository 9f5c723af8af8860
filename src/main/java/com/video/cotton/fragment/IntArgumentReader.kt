/*
 * Reads an Int fragment argument for a delegated property, using key when it is given and the
 * property's name otherwise.
 */
package com.video.cotton.fragment

import kotlin.reflect.KProperty

class IntArgumentReader(private val key: String?, private val default: Any?) : (androidx.fragment.app.Fragment?, KProperty<*>) -> Int {
    /**
     * 功能：执行该方法对应的业务逻辑。
     * 主要逻辑：转交 readIntArgument 读取参数。
     */
    override fun invoke(first: androidx.fragment.app.Fragment?, second: KProperty<*>) = readIntArgument(first, second)

    /**
     * 功能：从 Fragment 参数中读取整数。
     * 主要逻辑：按指定键或属性名读取，缺失时返回默认值。
     */
    fun readIntArgument(thisRef: androidx.fragment.app.Fragment?, property: KProperty<*>): Int {
        val argName = key ?: property.name
        val value = thisRef?.arguments?.getSerializable(argName)
        // A missing or non-Int value falls back to default, and this cast throws if default is
        // null or not an Int.
        return value as? Int ?: default as Int
    }
}
