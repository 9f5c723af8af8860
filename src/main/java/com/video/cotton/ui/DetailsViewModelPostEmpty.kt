package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.b
import com.drake.net.request.d
import com.drake.net.request.e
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
    noinline configBlock: (b.() -> Unit)? = null
): Empty2Bean {
    // Fails fast if the calling scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = b()
    request.a(url)
    request.a(Method.POST)
    request.a(coroutineContext[CoroutineExceptionHandler])
    request.b(tag)
    // configBlock runs last, after url, method, exception handler and tag are set.
    configBlock?.invoke(request)

    b_2.a.h()?.a(request)
    d.a(request.d(), typeOf<Empty2Bean>())

    val okhttpRequest = request.g()
    val okCall = request.e().newCall(okhttpRequest)
    // OkHttp execute() is synchronous and blocks the calling thread until the response arrives.
    val response = okCall.execute()
    try {
        return e.h(response.request).a(typeOf<Empty2Bean>().javaType, response) as Empty2Bean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
