/*
 * Sets up the details GET to use the network first and read the cache only on failure, keyed by an
 * MD5 of the detail URL plus the code.
 */
package com.video.cotton.fragment

import com.core.engine.support.CryptoUtils
import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest
import com.video.cotton.model.AppConfig

internal class DetailsFragmentSetDetailsAwaitLambda(private val url: String) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.setCacheMode(CacheMode.REQUEST_THEN_READ)
        request.setCacheKey(CryptoUtils.md5(AppConfig.indexDetailUrl + "" + url))
        request.param("", url)
    }
}
