/*
 * Builds the OkHttp client that Glide uses to fetch every GlideUrl as an InputStream. The client
 * uses 30-second timeouts, connects without a proxy, adds the shared headers through
 * HeaderInterceptor, and uses the TLS socket factory and trust manager from
 * TlsSocketFactoryHolder.
 */
package com.core.engine.model.glide

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.core.engine.model.TlsSocketFactoryHolder
import okhttp3.OkHttpClient
import java.io.InputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit

@com.bumptech.glide.annotation.GlideModule
class OkHttpGlideModule : com.bumptech.glide.module.AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val params = TlsSocketFactoryHolder.getSslParams()
        val client = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(HeaderInterceptor())
            .sslSocketFactory(params.sslSocketFactory, params.trustManager)
            .build()
        // replace removes Glide's default loaders for GlideUrl to InputStream, so image fetches go
        // only through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client))
    }
}
