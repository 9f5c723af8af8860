/*
 * Sends a POST request from a coroutine and returns the body converted to Empty2Bean. The
 * BodyRequest gets its path, method, exception-handler group and tag, and is then adjusted by the
 * caller's block and the global interceptor. It is marked with Empty2Bean as its expected type,
 * then built, executed through OkHttp and parsed by the request's converter.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.video.cotton.bean.Empty2Bean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 发送 Post 请求并将响应转换为 [Empty2Bean]
 *
 * @param url          请求的 `url`
 * @param tag          支持自定义 `tag` 更方便取消请求
 * @param configBlock  请求前通过 [b] 动态添加请求参数
 */
@OptIn(ExperimentalStdlibApi::class)
 public suspend inline fun CoroutineScope.postEmpty(
    url: String?,
    tag: Any? = null,
    noinline configBlock: (BodyRequest.() -> Unit)? = null
): Empty2Bean {
    // Stops before anything is built if the calling coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    configBlock?.invoke(request)

    // The interceptor runs after configBlock, so it sees and can change the caller's parameters.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<Empty2Bean>())

    val okhttpRequest = request.buildRequest()
    val okCall = request.okHttpClient.newCall(okhttpRequest)
    val response = okCall.execute()
    try {
        return response.request.converter().onConvert(typeOf<Empty2Bean>().javaType, response) as Empty2Bean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is wrapped, so callers get a ConvertException that carries
        // the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
