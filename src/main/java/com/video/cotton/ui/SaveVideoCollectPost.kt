package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.a_2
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
import okhttp3.Request
import okhttp3.Response

class SaveVideoCollectPost(
    private val url: String,
    private val body: Any?,
    private val configure: (b.() -> Unit)?,
) : suspend CoroutineScope.() -> Empty2Bean {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(coroutineScope: CoroutineScope): Empty2Bean {
        coroutineScope.coroutineContext.ensureActive()
        val request: a_2 = b().apply {
            a(url)
            a(Method.POST)
            a(coroutineScope.coroutineContext[CoroutineExceptionHandler])
            b(body)
            configure?.invoke(this)
        }
        b_2.a.h()?.a(request)
        d.a(request.d(), typeOf<Empty2Bean>())
        val okHttpRequest: Request = request.g()
        val response: Response = request.e().newCall(okHttpRequest).execute()
        try {
            val result: Any? = e.h(response.request).a(typeOf<Empty2Bean>().javaType, response)
            return result as Empty2Bean
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: NetException) {
            throw ex
        } catch (ex: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", ex)
        }
    }
}
