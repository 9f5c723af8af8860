/*
 * Performs a GET request from a coroutine and returns the response converted to a String. A
 * UrlRequest is built and adjusted first by the caller's block, then by the global interceptor. It
 * is tagged with String as its expected type and executed through OkHttp. The response then goes
 * to the request's converter. Cancellation and network exceptions pass through unchanged, and any
 * other converter failure becomes a ConvertException holding the response.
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

/**
 * Call Get request and convert to String.
 *
 * @param url          请求的 `url`
 * @param tag          支持自定义 `tag` 更方便取消请求
 * @param configBlock  请求前通过 [f] 动态添加请求参数
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend inline fun CoroutineScope.getText(
    url: String?,
    tag: Any? = null,
    noinline configBlock: (UrlRequest.() -> Unit)? = null
): String {
    // Stops before anything is built if the calling coroutine is already cancelled.
    coroutineContext.ensureActive()
    val get = UrlRequest()
    get.setPath(url)
    get.method = Method.GET
    get.setGroup(coroutineContext[CoroutineExceptionHandler])
    get.tag(tag)
    configBlock?.invoke(get)
    // Runs after configBlock, so the interceptor sees and can change the caller's parameters.
    NetConfig.requestInterceptor?.interceptor(get)
    get.okHttpRequest.setKType(typeOf<String>())
    val okhttpRequest = get.buildRequest()
    val okCall = get.okHttpClient.newCall(okhttpRequest)
    val response = okCall.execute()
    try {
        return response.request.converter().onConvert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
