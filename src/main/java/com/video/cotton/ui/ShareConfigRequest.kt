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
import okhttp3.Request
import okhttp3.Response
import com.drake.net.interceptor.c

/** MainViewModel.getShareConfig 的 GET 请求。 */
suspend inline fun <reified T> CoroutineScope.runShareConfigRequest(
    url: String,
    param: Any?,
    noinline block: (f.() -> Unit)?
): T {
    coroutineContext.ensureActive()
    val thisGet = f().apply {
        a(url)
        a(Method.GET)
        a(coroutineContext[CoroutineExceptionHandler])
        b(param)
    }
    if (block != null) thisGet.block()
    return runShareConfigRequestInternal(thisGet)
}

/**
 * Needed because the public inline runShareConfigRequest calls this internal function.
 */
@PublishedApi
internal suspend inline fun <reified T> CoroutineScope.runShareConfigRequestInternal(
    thisGet: f
): T {
    val interceptor: c? = b_2.a.h()
    interceptor?.a(thisGet)
    // typeOf<T> needs a reified T, which is why both functions are inline.
    d.a(thisGet.d(), typeOf<T>())
    val request: Request = thisGet.g()
    // Blocking call; its failures are thrown outside the try, so never wrapped as
    // ConvertException.
    val response: Response = thisGet.e().newCall(request).execute()
    return try {
        // Converts using response.request, the request actually answered, rather than the one
        // built.
        e.h(response.request).a(typeOf<T>().javaType, response) as T
    } catch (e1: CancellationException) {
        throw e1
    } catch (e1: NetException) {
        throw e1
    } catch (e1: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e1)
    }
}
