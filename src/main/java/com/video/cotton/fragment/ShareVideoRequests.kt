/*
 * Runs a GET for share-video data inside a coroutine and converts the response to T. It builds a
 * UrlRequest and lets the caller's config, then the global request interceptor, adjust it. It then
 * executes the OkHttp call synchronously and hands the response to the request's converter.
 */
package com.video.cotton.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BaseRequest
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.UrlRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

/** 以 GET 方式请求分享视频数据，并将响应转换为 [T] */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T : Any> requestShareVideo(
    url: String,
    param: Any?,
    noinline config: (UrlRequest.() -> Unit)? = null
): T {
    // Throws CancellationException before anything is built if the calling coroutine is already
    // cancelled.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(param)
    // Caller config runs after path, method, group and tag are set, so it can override any of
    // them.
    config?.invoke(request)
    val netRequest = request as BaseRequest
    val netConfig = NetConfig.requestInterceptor
    // The interceptor sees the request after the caller's config; if none is registered, this step
    // is skipped.
    netConfig?.interceptor(netRequest)
    // The full KType, including generic arguments, is recorded so the converter can parse into the
    // exact T.
    netRequest.okHttpRequest.setKType(typeOf<T>())
    val newCall = netRequest.buildRequest()
    val httpClient = netRequest.okHttpClient
    // execute blocks the current thread until the response arrives.
    val response = httpClient.newCall(newCall).execute()
    return try {
        val convertRequest = response.request.converter()
        convertRequest.onConvert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
