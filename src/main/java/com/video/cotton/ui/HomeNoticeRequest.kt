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

/** MainViewModel.getHomeNotice 的 GET 请求。 */
suspend inline fun <reified T> CoroutineScope.runHomeNoticeRequest(
    url: String,
    param: Any?,
    noinline block: (f.() -> Unit)?
): T {
    coroutineContext.ensureActive()
    val thisGet = f().apply {
        a(url)
        a(Method.GET)
        // Null when the scope's context has no CoroutineExceptionHandler.
        a(coroutineContext[CoroutineExceptionHandler])
        b(param)
    }
    // block runs last, so it can override url, method or param set above.
    if (block != null) thisGet.block()
    return runHomeNoticeRequestInternal(thisGet)
}

@PublishedApi
internal suspend inline fun <reified T> CoroutineScope.runHomeNoticeRequestInternal(
    thisGet: f
): T {
    val interceptor: c? = b_2.a.h()
    interceptor?.a(thisGet)
    d.a(thisGet.d(), typeOf<T>())
    val request: Request = thisGet.g()
    val response: Response = thisGet.e().newCall(request).execute()
    // Cancellation and NetException pass through as they are; only other converter errors get
    // wrapped.
    return try {
        e.h(response.request).a(typeOf<T>().javaType, response) as T
    } catch (e1: CancellationException) {
        throw e1
    } catch (e1: NetException) {
        throw e1
    } catch (e1: Throwable) {
        // A failed cast to T lands here too, because the cast is inside the try.
        throw ConvertException(response, "An unexpected error occurred in the converter", e1)
    }
}
