/*
 * A request block that only switches a UrlRequest to CacheMode.WRITE; invoke delegates, so the
 * object can be passed as a block.
 */
package com.video.cotton.ui

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest

/**
 * 检查更新请求缓存策略配置。
 */
internal object CheckUpdateCacheConfig : (UrlRequest) -> Unit {
    // 执行缓存策略配置。
    override fun invoke(request: UrlRequest) {
        configureWriteCache(request)
    }

    // 设置为写缓存模式。
    fun configureWriteCache(request: UrlRequest) {
        request.setCacheMode(CacheMode.WRITE)
    }
}
