/*
 * Fetches the unread data with a GET and converts it into T. The public function applies defaults
 * and the optional block and delegates. The internal one intercepts the request, builds and
 * executes it, and decodes the response with the request's converter.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.UrlRequest
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response
import com.drake.net.interceptor.RequestInterceptor

/** MainViewModel.getUnRead 的 GET 请求。 */
suspend inline fun <reified T> CoroutineScope.runUnReadRequest(
    url: String,
    param: Any?,
    noinline block: (UrlRequest.() -> Unit)?
): T {
    // Checks for cancellation first, so a cancelled caller never opens a connection.
    coroutineContext.ensureActive()
    val thisGet = UrlRequest().apply {
        setPath(url)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(param)
    }
    // The block may replace any default above, because it runs after the apply section.
    if (block != null) thisGet.block()
    return runUnReadRequestInternal(thisGet)
}

/**
 * The published internal step, so callers outside this module can still inline it.
 */
@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified T> CoroutineScope.runUnReadRequestInternal(
    thisGet: UrlRequest
): T {
    val interceptor: RequestInterceptor? = NetConfig.requestInterceptor
    interceptor?.interceptor(thisGet)
    // Records T on the request before building, so the type is part of the request that is
    // executed.
    thisGet.okHttpRequest.setKType(typeOf<T>())
    val request: Request = thisGet.buildRequest()
    val response: Response = thisGet.okHttpClient.newCall(request).execute()
    // The response is decoded to T here. Cancellation and NetException pass through unchanged.
    return try {
        response.request.converter().onConvert(typeOf<T>().javaType, response) as T
    } catch (e1: CancellationException) {
        throw e1
    } catch (e1: NetException) {
        throw e1
    } catch (e1: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e1)
    }
}
