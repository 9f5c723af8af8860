/*
 * Sends a blocking GET to the given URL and converts the response into SearchContentData. The
 * configure block runs after path, method, group and tag are set, and the global interceptor runs
 * after it. Either one can change the request before it is built.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.net.request.UrlRequest
import com.video.cotton.bean.SearchContentData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

class SearchContentRequest(
  private val url: String,
  private val body: Any?,
  private val configure: (UrlRequest.() -> Unit)?,
) {
  @OptIn(ExperimentalStdlibApi::class)
  suspend fun invokeAsync(scope: CoroutineScope): SearchContentData {
    // If the scope is already cancelled, this throws before any network work starts.
    scope.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(url)
    request.method = Method.GET
    request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    request.tag(body)
    configure?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<SearchContentData>())
    val okRequest: Request = request.buildRequest()
    // execute blocks the calling thread, so callers must run this off the main thread, as
    // SearchContentLoader does with Dispatchers.IO.
    val response: Response = request.okHttpClient.newCall(okRequest).execute()
    try {
      return response.request.converter().onConvert(typeOf<SearchContentData>().javaType, response) as SearchContentData
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: NetException) {
      throw ex
    } catch (ex: Throwable) {
      throw ConvertException(response, "An unexpected error occurred in the converter", ex)
    }
  }
}
