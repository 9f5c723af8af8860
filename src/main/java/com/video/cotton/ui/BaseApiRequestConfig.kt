/*
 * A reusable request block that points a UrlRequest at the given OkHttpClient, turns on write
 * caching and installs a new PlainJsonConverter on each call; invoke only delegates, so an
 * instance can be passed wherever a request block is expected.
 */
package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest
import com.video.cotton.model.PlainJsonConverter
import okhttp3.OkHttpClient

/**
 * 基础接口请求配置。
 */
internal class BaseApiRequestConfig(private val client: OkHttpClient) : (UrlRequest) -> Unit {
    // 按固定策略设置客户端和转换器。
    override fun invoke(request: UrlRequest) {
        configureRequest(request)
    }

    // 设置 OkHttp 实例、缓存模式和响应转换器。
    fun configureRequest(request: UrlRequest) {
        request.okHttpClient = client
        request.setCacheMode(CacheMode.WRITE)
        request.converter = PlainJsonConverter()
    }
}
