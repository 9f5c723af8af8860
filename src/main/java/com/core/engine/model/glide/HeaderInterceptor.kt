/*
 * Adds every entry of the shared GlideHeaders map to each outgoing request, then sends the rebuilt
 * request on down the chain.
 */
package com.core.engine.model.glide

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in GlideHeaders.getHeaders()) {
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
