package com.video.cotton.fragment

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.a_2
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

/** 以 GET 方式请求分享视频数据，并将响应转换为 [T] */
internal suspend inline fun <reified T : Any> requestShareVideo(
    url: String,
    param: Any?,
    noinline config: (f.() -> Unit)? = null
): T {
    coroutineContext.ensureActive()
    val request = f()
    request.a(url)
    request.a(Method.GET)
    // Passes on the caller's exception handler; this is null when the context holds none.
    request.a(coroutineContext[CoroutineExceptionHandler])
    request.b(param)
    config?.invoke(request)
    val netRequest = request as a_2
    val netConfig = b_2.a.h()
    netConfig?.a(netRequest)
    d.a(netRequest.d(), typeOf<T>())
    val newCall = netRequest.g()
    val httpClient = netRequest.e()
    // execute() is synchronous and blocks the calling thread until the response arrives.
    val response = httpClient.newCall(newCall).execute()
    return try {
        val convertRequest = e.h(response.request)
        convertRequest.a(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
