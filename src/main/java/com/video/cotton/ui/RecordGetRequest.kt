/*
 * Builds a GET request from a path, a tag and an optional configuration lambda, runs it on the
 * calling thread through OkHttp, and converts the response into RecordData. Configuration happens
 * in a fixed order: the request is fully set up, then the global interceptor sees it, then the
 * expected type is attached, and only then is the OkHttp request built.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.RecordData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class RecordGetRequest(
    private val url: String,
    private val body: Any?,
    private val function: (UrlRequest.() -> Unit)?
) {
    // Executes the GET synchronously and converts the response into RecordData.
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun runSuspend(scope: CoroutineScope): RecordData {
        // Throws the coroutine's CancellationException before any network work if the scope is
        // already cancelled.
        scope.coroutineContext.ensureActive()
        val request = UrlRequest().apply {
            setPath(this@RecordGetRequest.url)
            method = Method.GET
            setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            this.tag(this@RecordGetRequest.body)
            // The caller's configuration runs last, so it can override the path, method or tag set
            // above.
            this@RecordGetRequest.function?.invoke(this)
        }
        // The global interceptor is optional and, when present, receives the request after the
        // caller's configuration.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<RecordData>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the thread until the response arrives; the callers shown run this
        // inside Dispatchers.IO.
        return request.okHttpClient.newCall(okHttpRequest).execute().let { response ->
            try {
                response.request.converter().onConvert(typeOf<RecordData>().javaType, response) as RecordData
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(
                    response,
                    "An unexpected error occurred in the converter",
                    e
                )
            }
        }
    }
}
