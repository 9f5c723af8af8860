// Stand-in for drake LogCat (not served here): logging to android.util.Log with a default tag.
package com.drake.logcat

import android.util.Log

object LogCat {

    @JvmStatic
    var enabled = true

    @JvmStatic
    var tag = "LogCat"

    @JvmStatic
    @JvmOverloads
    fun i(msg: Any?, tag: String = this.tag, tr: Throwable? = null) {
        if (enabled) Log.i(tag, msg.toString(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun d(msg: Any?, tag: String = this.tag, tr: Throwable? = null) {
        if (enabled) Log.d(tag, msg.toString(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun e(msg: Any?, tag: String = this.tag, tr: Throwable? = null) {
        if (enabled) Log.e(tag, msg.toString(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tr: Throwable?, tag: String = this.tag) {
        if (enabled) Log.e(tag, tr?.message ?: tr.toString(), tr)
    }
}
