// Stand-in for drake Tooltip (not served here): a toast from anywhere (posted to the main thread; the
// previous toast is cancelled).
@file:JvmName("ToastKt")
package com.drake.tooltip

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

@SuppressLint("StaticFieldLeak")
private var lastToast: Toast? = null

private fun application(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

/** Shows [msg] in a short toast; [tag] is kept on nothing (accepted for the library's signature). */
@JvmOverloads
fun toast(msg: CharSequence?, tag: Any? = null) = msg.toast(tag)

/** Shows this text in a short toast. */
@JvmName("toastText")
fun CharSequence?.toast(tag: Any? = null) {
    val msg = this
    if (msg == null) return
    val show = Runnable {
        lastToast?.cancel()
        lastToast = Toast.makeText(application(), msg, Toast.LENGTH_SHORT).also { it.show() }
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
