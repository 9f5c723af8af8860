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
        // Throws MalformedURLException if the string has no known protocol.
        val url = URL(this.a().toString())
        // Skipped when f() already has a User-Agent, so an earlier value wins.
        if (this.f()["User-Agent"] == null) {
            this.b("User-Agent", AndroidUtils.brandUserAgent(app))
        }
        this.b("uuid", AppConfig.uuid2)
        this.b("token", AppConfig.userToken)

        // This is a substring match on the whole URL, so an entry can also match path or query
        // text.
        val containsLogin = AppConfig.loginList2.any { url.toString().contains(it) }
        if (containsLogin) {
            this.b("app-type", "android")
            this.b("clientname", "baitiane")
            this.b("version", "210")
        }

        val containsHost = AppConfig.hostList2.any { url.toString().contains(it) }
        val containsDmHost = AppConfig.dmHostList2.any { url.toString().contains(it) }
        if (containsHost || containsDmHost) {
            this.a("clientname", "baitiane")
            this.a("version", "210")
        }
    }
}
