package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.a_2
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

/* parseUrl 播放地址 GET 请求*/
class ParseUrlResponseGet(
    private val url: String,
    private val tag: Any?,
    private val configure: (f.() -> Unit)?,
) : suspend CoroutineScope.() -> Response {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(coroutineScope: CoroutineScope): Response {
        coroutineScope.coroutineContext.ensureActive()
        val request: a_2 = f().apply {
            a(url)
            a(Method.GET)
            a(coroutineScope.coroutineContext[CoroutineExceptionHandler])
            b(tag)
            configure?.invoke(this)
        }
        b_2.a.h()?.a(request)
        d.a(request.d(), typeOf<Response>())
        val okHttpRequest: Request = request.g()
        val response: Response = request.e().newCall(okHttpRequest).execute()
        try {
            val result: Any? = e.h(response.request).a(typeOf<Response>().javaType, response)
            return result as Response
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: NetException) {
            throw ex
        } catch (ex: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", ex)
        }
    }
}
