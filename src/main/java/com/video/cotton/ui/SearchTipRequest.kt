package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.a_2
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Configure runs last, so it can override the URL, method or body set above.
 */
class SearchTipRequest(
    val url: String,
    val body: Any?,
    val configure: (f.() -> Unit)? = null
) {
    // Builds the GET request, runs it synchronously and converts the response to T
    suspend inline fun <reified T> runSuspend(scope: CoroutineScope): T {
        scope.coroutineContext.ensureActive()
        val request = f().apply {
            a(url)
            a(Method.GET)
            a(scope.coroutineContext[CoroutineExceptionHandler])
            b(body)
            configure?.invoke(this)
        } as a_2
        b_2.a.h()?.a(request)
        d.a(request.d(), typeOf<T>())
        // execute() blocks the calling thread; the loader runs this on Dispatchers.IO.
        val response = request.e().newCall(request.g()).execute()
        // Cancellation and network exceptions are rethrown as is, so callers can tell them apart;
        // any other converter failure is wrapped in ConvertException with the response.
        try {
            return e.h(response.request).a(typeOf<T>().javaType, response) as T
        } catch (error: CancellationException) {
            throw error
        } catch (error: NetException) {
            throw error
        } catch (error: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", error)
        }
    }

}
