package com.core.engine.model.glide

import android.content.Context
import com.bumptech.glide.Registry
import com.bumptech.glide.c_2
import com.bumptech.glide.load.a.h
import com.core.engine.model.TlsSocketFactoryHolder
import okhttp3.OkHttpClient
import java.io.InputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * Plugs a dedicated OkHttp client into Glide's registry, so image requests use these timeouts,
 * headers and TLS settings, not Glide's defaults.
 */
class OkHttpGlideModule : com.bumptech.glide.c.a_2() {

    override fun a(context: Context, glide: c_2, registry: Registry) {
        val params = TlsSocketFactoryHolder.getSslParams()
        val client = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(HeaderInterceptor())
            .sslSocketFactory(params.sslSocketFactory, params.trustManager)
            .build()
        // Builds the client once, here; later changes to the TLS parameters do not reach this
        // client.
        registry.b(h::class.java, InputStream::class.java, com.bumptech.glide.integration.okhttp3.c.a_2(client))
    }
}
