/*
 * Sends a blocking POST through the Net library's request pipeline and converts the reply into an
 * Empty2Bean. The steps match ParseUrlResponseGet: check for cancellation, build a BodyRequest,
 * apply configure last, run the global interceptor, record the target type, execute and convert.
 * It is shaped as a suspend block on a scope for use with async.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BaseRequest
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
import okhttp3.Request
import okhttp3.Response

class SaveVideoCollectPost(
    private val url: String,
    private val body: Any?,
    private val configure: (BodyRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> Empty2Bean {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(coroutineScope: CoroutineScope): Empty2Bean {
        coroutineScope.coroutineContext.ensureActive()
        val request: BaseRequest = BodyRequest().apply {
            setPath(url)
            method = Method.POST
            setGroup(coroutineScope.coroutineContext[CoroutineExceptionHandler])
            // The body argument is attached only as the request tag; any parameters come from
            // configure.
            tag(body)
            configure?.invoke(this)
        }
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<Empty2Bean>())
        val okHttpRequest: Request = request.buildRequest()
        // execute blocks the calling thread, so this needs an IO context.
        val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
        // Cancellation and Net errors are rethrown as they are; any other converter error becomes
        // a ConvertException holding the response.
        try {
            val result: Any? = response.request.converter().onConvert(typeOf<Empty2Bean>().javaType, response)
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
