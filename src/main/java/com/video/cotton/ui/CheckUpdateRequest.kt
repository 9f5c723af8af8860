/*
 * Follows the same flow as the DomainData request but is typed for UpdateData: it builds a GET,
 * applies the block and then the global interceptor, executes the call blocking on the calling
 * thread and converts the result with the request's converter.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.UpdateData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// 构建 GET 请求并同步执行，返回转换后的更新数据。
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun getUpdateDataRequest(
    scope: CoroutineScope,
    url: String,
    body: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): UpdateData {
    // Stops early with CancellationException when the scope is already cancelled.
    scope.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    request.tag(body)
    block?.invoke(request)
    // Runs after block, so it can override what the caller set.
    NetConfig.requestInterceptor?.interceptor(request)
    // Stores the target type on the OkHttp request so that it travels with the call.
    request.okHttpRequest.setKType(typeOf<UpdateData>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return response.request.converter().onConvert<UpdateData>(typeOf<UpdateData>().javaType, response) as UpdateData
    } catch (error: CancellationException) {
        // Cancellation and NetException are rethrown as they are; any other converter failure is
        // wrapped in a ConvertException that carries the response.
        throw error
    } catch (error: NetException) {
        throw error
    } catch (error: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", error)
    }
}
