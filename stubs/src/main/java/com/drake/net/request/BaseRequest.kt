// Stand-in for drake Net (not served here): the request builder every request type shares. It builds an
// OkHttp request (relative paths joined to NetConfig.host), carries the converter, cache and download
// settings in the request's tags, and executes synchronously through the converter.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interceptor.NetOkHttpInterceptor
import com.drake.net.interfaces.ProgressListener
import com.drake.net.tag.NetTag
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseRequest {

    /** The URL being built; query parameters go here. */
    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()

    /** The OkHttp request being built; tags go here. */
    open var okHttpRequest: Request.Builder = Request.Builder()

    open var method: Method = Method.GET

    /** The headers sent with the request. */
    protected val headersBuilder: Headers.Builder = Headers.Builder()

    private val downloadListeners = NetTag.DownloadListeners()

    /** The client that executes the request (NetConfig's unless set). */
    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient
        set(value) {
            field = NetOkHttpInterceptor.install(value)
        }

    /** The converter the response goes through (NetConfig's unless set). */
    @set:JvmName("converter")
    var converter: NetConverter = NetConfig.converter
        set(value) {
            field = value
            okHttpRequest.setConverter(value)
        }

    init {
        okHttpRequest.tag(NetTag.DownloadListeners::class.java, downloadListeners)
    }

    /** The path: absolute (http/https) or joined to NetConfig.host. */
    open fun setPath(path: String?) {
        val value = path ?: return
        val url = if (value.startsWith("http://", true) || value.startsWith("https://", true)) value
        else NetConfig.host.trimEnd('/') + "/" + value.trimStart('/')
        httpUrl = url.toHttpUrl().newBuilder()
    }

    /** The group the call belongs to; Net.cancelGroup(group) cancels it. */
    fun setGroup(id: Any?) {
        okHttpRequest.tag(NetTag.RequestGroup::class.java, NetTag.RequestGroup(id))
    }

    /** A tag of the OkHttp request. */
    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setConverter(converter: NetConverter) {
        this.converter = converter
    }

    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    fun addHeader(name: String, value: String) {
        headersBuilder.add(name, value)
    }

    fun setHeader(name: String, value: String) {
        headersBuilder.set(name, value)
    }

    fun removeHeader(name: String) {
        headersBuilder.removeAll(name)
    }

    /** Sets the query parameter [name] of the URL (replacing any earlier value). */
    fun setQuery(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    /** The headers being built. */
    fun headers(): Headers.Builder = headersBuilder

    fun setCacheMode(mode: CacheMode) {
        okHttpRequest.tag(CacheMode::class.java, mode)
    }

    fun setCacheKey(key: String) {
        okHttpRequest.tag(NetTag.CacheKey::class.java, NetTag.CacheKey(key))
    }

    /** The directory a File result is saved in, or the full path of the file. */
    fun setDownloadDir(dir: File) {
        okHttpRequest.tag(NetTag.DownloadFileDir::class.java, NetTag.DownloadFileDir(dir))
    }

    fun setDownloadDir(dir: String) = setDownloadDir(File(dir))

    fun setDownloadFileName(name: String?) {
        if (name.isNullOrEmpty()) return
        okHttpRequest.tag(NetTag.DownloadFileName::class.java, NetTag.DownloadFileName(name))
    }

    fun addDownloadListener(progressListener: ProgressListener) {
        downloadListeners.listeners.add(progressListener)
    }

    /** The body sent (null for GET and the like). */
    protected open fun requestBody(): okhttp3.RequestBody? = null

    /** Builds the OkHttp request. */
    open fun buildRequest(): Request {
        val body = requestBody()
        return okHttpRequest
            .method(method.name, body)
            .url(httpUrl.build())
            .headers(headersBuilder.build())
            .build()
    }

    /** Executes the request on this thread and converts the response to [R]. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified R> execute(): R {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<R>())
        val request = buildRequest()
        val response = okHttpClient.newCall(request).execute()
        try {
            @Suppress("UNCHECKED_CAST")
            return response.request.converter().onConvert<R>(typeOf<R>().javaType, response) as R
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
