/*
 * Performs a synchronous GET through the Net request pipeline and converts the response to
 * RankClassify on the calling thread; RankActivity calls it inside an IO-dispatched async. It
 * checks for cancellation first, then builds a UrlRequest. The optional block and the global
 * interceptor may adjust the request before OkHttp executes it, and the configured converter turns
 * the response into the result.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BaseRequest
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.RankClassify
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Runs a blocking GET request and converts the response to RankClassify
@OptIn(ExperimentalStdlibApi::class)
fun getRankClassify(
        scope: CoroutineScope,
        url: String,
        tag: Any? = null,
        block: (UrlRequest.() -> Unit)? = null
): RankClassify {
    // Throws CancellationException if the scope is already cancelled, so no request starts.
    scope.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    val baseRequest: BaseRequest = request
    NetConfig.requestInterceptor?.interceptor(baseRequest)
    baseRequest.okHttpRequest.setKType(typeOf<RankClassify>())
    val okHttpRequest = baseRequest.buildRequest()
    val response = baseRequest.okHttpClient.newCall(okHttpRequest).execute()
    // Cancellation and Net errors propagate unchanged; any other converter failure is wrapped in a
    // ConvertException that carries the response.
    try {
        return response.request.converter().onConvert(typeOf<RankClassify>().javaType, response) as RankClassify
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (netError: NetException) {
        throw netError
    } catch (error: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", error)
    }
}
