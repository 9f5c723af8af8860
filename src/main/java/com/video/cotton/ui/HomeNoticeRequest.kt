/*
 * Performs the home-notice GET and decodes the response into T. The public function builds the
 * request with its defaults and the optional block. The internal one applies the interceptor, runs
 * the call and converts the result.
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

/** MainViewModel.getHomeNotice 的 GET 请求。 */
suspend inline fun <reified T> CoroutineScope.runHomeNoticeRequest(
    url: String,
    param: Any?,
    noinline block: (UrlRequest.() -> Unit)?
): T {
    // If the coroutine is already cancelled, this stops before any request is built.
    coroutineContext.ensureActive()
    val thisGet = UrlRequest().apply {
        setPath(url)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(param)
    }
    // Runs last among the setup steps, so anything it sets, such as the converter, takes
    // precedence over the defaults.
    if (block != null) thisGet.block()
    return runHomeNoticeRequestInternal(thisGet)
}

/**
 * The reified T is needed both to tag the request and to give the converter a java Type.
 */
@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal suspend inline fun <reified T> CoroutineScope.runHomeNoticeRequestInternal(
    thisGet: UrlRequest
): T {
    val interceptor: RequestInterceptor? = NetConfig.requestInterceptor
    // Runs before the request is built, so any change the interceptor makes ends up in the request
    // that is sent.
    interceptor?.interceptor(thisGet)
    thisGet.okHttpRequest.setKType(typeOf<T>())
    val request: Request = thisGet.buildRequest()
    // A synchronous OkHttp call that returns only once the response has arrived.
    val response: Response = thisGet.okHttpClient.newCall(request).execute()
    // The converter is read from the sent request, so it is the one set on the UrlRequest before
    // it was built.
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
