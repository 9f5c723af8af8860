/*
 * Builds one SSL socket factory and its X509 trust manager from the platform's default trust
 * store, on first request, then reuses them. Both are returned together because OkHttp's
 * sslSocketFactory takes the pair.
 */
package com.core.engine.model

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS settings for the engine's own OkHttp clients: a TLS socket factory on the platform's trust
 * store.
 */
object TlsSocketFactoryHolder {

    class SslParams(val sslSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    private val params: SslParams by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * A null KeyStore makes the factory use the system's default CA certificates.
         */
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        SslParams(context.socketFactory, trustManager)
    }

    @JvmStatic
    fun getSslParams(): SslParams = params
}
