package com.core.engine

import android.app.Application
import android.content.Context
import com.core.engine.model.RetryHostInterceptor
import com.core.engine.model.httpdns.HttpDnsResolver
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import java.util.concurrent.TimeUnit

/**
 * The engine's hold on the application: its context, the hosts the network layer talks to, and
 * the switches the engine's pieces read.
 */
object AppHolder {

    /** Set by [AnimeApp.setup] (or [initialize]) before any engine piece reads it. */
    @JvmStatic
    lateinit var application: Application

    val context: Context get() = application

    /** Host that relative request paths are joined to; RetryHostInterceptor moves it to the next host on failure. */
    @Volatile
    var httpHosts: String = ""

    /** Danmaku host, moved the same way through the danmaku host list. */
    @Volatile
    var dmHost: String = ""

    /** Channel given at [launch]. */
    var launchChannel: String = ""
        private set

    val appSettings: AppSettings get() = AppSettings

    @JvmStatic
    fun getApp(): Application = application

    /**
     * Marks the start after the user's consent; [started] is the result of the start step the
     * caller has run, [channel] the channel name.
     */
    fun launch(started: Any?, channel: String) {
        launchChannel = channel
    }

    /**
     * Sets up the network layer for [app]: [host] as the base of relative paths, the host lists
     * RetryHostInterceptor moves through, [converter] for every response, and [requestConfig] run
     * on each request before it goes out (headers and parameters the app adds).
     */
    fun initialize(
        app: Application,
        host: String,
        hostList: List<String>,
        dmHostList: List<String>,
        converter: NetConverter,
        requestConfig: (BaseRequest) -> Unit,
    ) {
        application = app
        httpHosts = host
        if (dmHost.isEmpty() || dmHostList.none { it.contains(dmHost) }) {
            dmHost = dmHostList.firstOrNull() ?: ""
        }
        NetConfig.initialize(host, app) {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            dns(HttpDnsResolver())
            addInterceptor(RetryHostInterceptor(hostList, dmHostList))
        }
        NetConfig.converter = converter
        NetConfig.requestInterceptor = object : RequestInterceptor {
            override fun interceptor(request: BaseRequest) {
                requestConfig(request)
            }
        }
    }

    object Flags {
        /**
         * When true, ScopedCoroutine skips its block and cancels its scope (the engine's stop
         * switch); false in normal running.
         */
        @Volatile
        @JvmStatic
        var isEnabled: Boolean = false
    }
}
