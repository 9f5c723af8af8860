package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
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
    noinline configBlock: (f.() -> Unit)? = null
): String {
    // Stops before building the request if the calling scope is already cancelled.
    coroutineContext.ensureActive()
    val get = f()
    get.a(url)
    get.a(Method.GET)
    get.a(coroutineContext[CoroutineExceptionHandler])
    get.b(tag)
    configBlock?.invoke(get)
    b_2.a.h()?.a(get)
    d.a(get.d(), typeOf<String>())
    val okhttpRequest = get.g()
    val okCall = get.e().newCall(okhttpRequest)
    // OkHttp execute() is synchronous and blocks this thread until the response arrives.
    val response = okCall.execute()
    try {
        return e.h(response.request).a(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
