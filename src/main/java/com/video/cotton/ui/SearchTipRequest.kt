/*
 * Performs one GET request through the Net library's global setup and converts the response into
 * the caller's reified type. runSuspend builds the request from the stored URL, tag and builder
 * block, passes it to the interceptor, then executes it blocking.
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
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SearchTipRequest(
    val url: String,
    val body: Any?,
    val configure: (UrlRequest.() -> Unit)? = null
) {
    // Builds the GET request, runs it synchronously and converts the response to T
    @OptIn(ExperimentalStdlibApi::class)
    suspend inline fun <reified T> runSuspend(scope: CoroutineScope): T {
        // Fails fast when the scope is already cancelled, before any network work.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest().apply {
            setPath(url)
            method = Method.GET
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            tag(body)
            configure?.invoke(this)
        } as BaseRequest
        // The global interceptor runs after the caller's configure block, so it can override those
        // settings.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<T>())
        // execute() blocks the thread, which is why SearchTipLoader calls this on Dispatchers.IO.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return response.request.converter().onConvert(typeOf<T>().javaType, response) as T
        } catch (error: CancellationException) {
            throw error
        } catch (error: NetException) {
            throw error
        } catch (error: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", error)
        }
    }

}
