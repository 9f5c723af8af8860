/*
 * Decorates every request passed to it. It adds a User-Agent only when none is set, and always
 * sets uuid and token headers from AppConfig. Extra headers or query parameters are added when the
 * URL matches one of three AppConfig lists.
 */
package com.video.cotton.ui

import android.app.Application
import com.core.engine.support.AndroidUtils
import com.drake.net.request.BaseRequest
import com.video.cotton.model.AppConfig
import java.net.URL

/**
 * MainViewModel.getConfig 中 initNet 的请求配置。
 */
class ConfigRequestInitializer(private val app: Application) : (BaseRequest) -> Unit {
    override fun invoke(p1: BaseRequest) {
        p1.configureRequest()
    }

    private fun BaseRequest.configureRequest() {
        val url = URL(this.httpUrl.toString())
        // A User-Agent the caller set already is kept.
        if (this.headers()["User-Agent"] == null) {
            this.setHeader("User-Agent", AndroidUtils.brandUserAgent(app))
        }
        this.setHeader("uuid", AppConfig.uuid2)
        this.setHeader("token", AppConfig.userToken)

        // A substring match anywhere in the full URL, query included, is enough. An empty list
        // matches nothing.
        val containsLogin = AppConfig.loginList2.any { url.toString().contains(it) }
        if (containsLogin) {
            this.setHeader("app-type", "android")
            this.setHeader("clientname", "baitiane")
            this.setHeader("version", "210")
        }

        val containsHost = AppConfig.hostList2.any { url.toString().contains(it) }
        val containsDmHost = AppConfig.dmHostList2.any { url.toString().contains(it) }
        // A URL matching both a login entry and a host entry gets clientname and version as
        // headers and also as query parameters.
        if (containsHost || containsDmHost) {
            this.setQuery("clientname", "baitiane")
            this.setQuery("version", "210")
        }
    }
}
