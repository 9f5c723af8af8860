/*
 * Builds a GET UrlRequest by hand and lets configBlock and the global request interceptor shape
 * it. It then sends the request with OkHttp's blocking execute and turns the response into a
 * String through the request's converter.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/* parseUrl 解析接口 GET 请求，返回响应文本 */
class ParseUrlGetBlock(
    private val url: String,
    private val param: Any?,
    private val configBlock: (UrlRequest.() -> Unit)?,
) : suspend (CoroutineScope) -> String {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(coroutineScope: CoroutineScope): String {
        // Stops before any network work if the scope is already cancelled.
        coroutineScope.coroutineContext.ensureActive()
        val request: BaseRequest = UrlRequest().apply {
            setPath(url)
            method = Method.GET
            setGroup(coroutineScope.coroutineContext[CoroutineExceptionHandler])
            tag(param)
            configBlock?.invoke(this)
        }
        // Runs after configBlock, so the interceptor sees the final request.
        NetConfig.requestInterceptor?.interceptor(request)
        // The converter reads this type to produce a String.
        request.okHttpRequest.setKType(typeOf<String>())
        val okHttpRequest: Request = request.buildRequest()
        // execute blocks the calling thread until the response arrives.
        val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
        try {
            val result: Any? = response.request.converter().onConvert(typeOf<String>().javaType, response)
            return result as String
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: NetException) {
            throw ex
        } catch (ex: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", ex)
        }
    }
}
