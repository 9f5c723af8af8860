/*
 * Sends a POST to the given url and converts the response into an Empty2Bean, using the same
 * build, intercept, execute and convert steps as the disclaimer request. The caller's configure
 * block runs after path, method, group and tag are set, so it can override them before the global
 * interceptor sees the request.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.video.cotton.bean.Empty2Bean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.saveVideoDataPost(url: String, tag: Any? = null, configure: (BodyRequest.() -> Unit)? = null): Empty2Bean {
    // Throws right away if the calling coroutine is already cancelled, so no request is sent.
    coroutineContext.ensureActive()
    val post = BodyRequest().also {
        it.setPath(url)
        it.method = Method.POST
        it.setGroup(coroutineContext[CoroutineExceptionHandler])
        it.tag(tag)
        configure?.invoke(it)
    }
    NetConfig.requestInterceptor?.interceptor(post)
    post.okHttpRequest.setKType(typeOf<Empty2Bean>())
    // execute() blocks the current thread until the response arrives, holding the caller's
    // dispatcher thread for the whole call.
    val response = post.okHttpClient.newCall(post.buildRequest()).execute()
    // Cancellation and NetException are rethrown as they are; any other converter failure becomes
    // ConvertException with the response attached.
    return try {
        response.request.converter().onConvert<Empty2Bean>(typeOf<Empty2Bean>().javaType, response) as Empty2Bean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
