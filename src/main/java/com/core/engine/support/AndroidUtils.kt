/*
 * Extension helpers for dp conversion, asset and resource reads, fixed user-agent strings and
 * throwable handling, resolved against the app instance in Engine.engineApp. The AndroidUtils
 * object forwards static calls to these same extensions.
 */
package com.core.engine.support

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.core.engine.Engine

fun Int.dpToPx(): Int {
    return com.lxj.xpopup.util.XPopupUtils.dp2px(Engine.engineApp, this.toFloat())
}

fun String.readAssetText(): String {
    val inputStream = Engine.engineApp.assets.open(this)
    val sb = StringBuilder()
    // useLines closes the reader when done, and lines are appended without separators, so an asset
    // holding "a\nb" comes back as "ab".
    inputStream.bufferedReader().useLines { lines -> lines.forEach { sb.append(it) } }
    return sb.toString()
}

fun Int.getColor(): Int {
    return ContextCompat.getColor(Engine.engineApp, this)
}

fun Int.getString2(): String {
    return Engine.engineApp.resources.getString(this)
}

/**
 * Builds a desktop-style user agent that embeds the device's Build.BRAND followed by "-vid"; the
 * rest of the string is fixed.
 */
fun Context.brandUserAgent(): String =
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; ${Build.BRAND}-vid) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/99.0.4844.51 Safari/537.36"

fun dalvikUserAgent(): String = "Dalvik/2.1.0 (Linux; U; Android 7.1.2; SM-N976N Build/QP1A.190711.020)"
fun desktopUserAgent(): String = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36"
fun iPhoneUserAgent(): String = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/107.0.0.0"
fun Throwable.ignore() {
    // Intentionally swallows the throwable.
}

/**
 * toColor, toResString and getString do the same lookups as getColor and getString2.
 */
fun Int.toColor(): Int = getColor()

fun Int.toResString(): String = getString2()

fun Int.getString(): String = getString2()

/**
 * The helpers above under the object form that callers use.
 */
object AndroidUtils {
    @JvmStatic
    fun dpToPx(value: Int): Int = value.dpToPx()

    @JvmStatic
    fun readAssetText(name: String): String = name.readAssetText()

    @JvmStatic
    fun getColor(id: Int): Int = id.getColor()

    @JvmStatic
    fun getString(id: Int): String = id.getString2()

    @JvmStatic
    fun getString2(id: Int): String = id.getString2()

    @JvmStatic
    fun brandUserAgent(context: Context): String = context.brandUserAgent()

    @JvmStatic
    fun dalvikUserAgent(): String = com.core.engine.support.dalvikUserAgent()

    @JvmStatic
    fun desktopUserAgent(): String = com.core.engine.support.desktopUserAgent()

    @JvmStatic
    fun iPhoneUserAgent(): String = com.core.engine.support.iPhoneUserAgent()

    @JvmStatic
    fun ignore(e: Throwable) = e.ignore()

    @JvmStatic
    fun logError(e: Throwable) {
        // Falls back to toString() when the throwable has no message, and passes the throwable so
        // its stack trace is logged too.
        android.util.Log.e("AndroidUtils", e.message ?: e.toString(), e)
    }
}
