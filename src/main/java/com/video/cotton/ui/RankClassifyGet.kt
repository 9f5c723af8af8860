package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.a_2
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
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
        block: (f.() -> Unit)? = null
): RankClassify {
    // Stops before building the request if the scope is already cancelled.
    scope.coroutineContext.ensureActive()
    val request = f()
    request.a(url)
    request.a(Method.GET)
    request.a(scope.coroutineContext[CoroutineExceptionHandler])
    request.b(tag)
    block?.invoke(request)
    val baseRequest: a_2 = request
    b_2.a.h()?.a(baseRequest)
    d.a(baseRequest.d(), typeOf<RankClassify>())
    val okHttpRequest = baseRequest.g()
    // execute() blocks the calling thread, so this must run off the main thread.
    val response = baseRequest.e().newCall(okHttpRequest).execute()
    // Cancellation and network errors pass through unchanged; any other conversion failure becomes
    // a ConvertException carrying the response.
    try {
        return e.h(response.request).a(typeOf<RankClassify>().javaType, response) as RankClassify
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (netError: NetException) {
        throw netError
    } catch (error: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", error)
    }
}
