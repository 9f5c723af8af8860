// Stand-in for drake Net (com.github.liangjingkanji:Net, not served here): the global configuration
// (host that relative paths are joined to, the OkHttp client, the default converter, the request interceptor).
package com.drake.net

import android.annotation.SuppressLint
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.NetOkHttpInterceptor
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.Call
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

@SuppressLint("StaticFieldLeak")
object NetConfig {

    @JvmStatic
    lateinit var app: Context

    @JvmStatic
    var host: String = ""

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(NetOkHttpInterceptor).build()
        set(value) {
            field = NetOkHttpInterceptor.install(value)
        }

    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    var requestInterceptor: RequestInterceptor? = null

    /** Calls in flight, so a scope can cancel the calls of its group. */
    internal val runningCalls = ConcurrentLinkedQueue<WeakReference<Call>>()

    /** The directory of the response cache (null before a context is known). */
    internal fun cacheDir(): java.io.File? = if (::app.isInitialized) java.io.File(app.cacheDir, "net_cache") else null

    /** Sets the host, the context and the OkHttp client (built by [config]) used by every request. */
    @JvmStatic
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        val builder = OkHttpClient.Builder()
        builder.config()
        okHttpClient = builder.build()
    }
}
