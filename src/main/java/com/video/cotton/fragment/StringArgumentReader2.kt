/*
 * Resolves a String fragment argument for a delegated property, using key when it is non-null and
 * the property's name otherwise.
 */
package com.video.cotton.fragment

import kotlin.reflect.KProperty

class StringArgumentReader2(private val key: String?, private val default: Any?) : (androidx.fragment.app.Fragment?, KProperty<*>) -> String {
    /**
     * 功能：执行该方法对应的业务逻辑。
     * 主要逻辑：转交 readStringArgument 读取参数。
     */
    override fun invoke(first: androidx.fragment.app.Fragment?, second: KProperty<*>) = readStringArgument(first, second)

    /**
     * 功能：从 Fragment 参数中读取字符串。
     * 主要逻辑：按指定键或属性名读取，缺失时返回默认值。
     */
    fun readStringArgument(thisRef: androidx.fragment.app.Fragment?, property: KProperty<*>): String {
        val argName = key ?: property.name
        val value = thisRef?.arguments?.getSerializable(argName)
        // When the stored value is absent or not a String, default is returned, and the cast
        // throws if default is null or not a String.
        return (value as? String) ?: default as String
    }
}
