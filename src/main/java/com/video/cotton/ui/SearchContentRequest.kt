package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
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
  private val configure: (f.() -> Unit)?,
) {
  suspend fun invokeAsync(scope: CoroutineScope): SearchContentData {
    // Stops before building anything if the caller is already cancelled.
    scope.coroutineContext.ensureActive()
    val request = f()
    request.a(url)
    request.a(Method.GET)
    request.a(scope.coroutineContext[CoroutineExceptionHandler])
    request.b(body)
    configure?.invoke(request)
    b_2.a.h()?.a(request)
    d.a(request.d(), typeOf<SearchContentData>())
    val okRequest: Request = request.g()
    // execute() blocks the calling thread, so this must run off the main thread.
    val response: Response = request.e().newCall(okRequest).execute()
    try {
      return e.h(response.request).a(typeOf<SearchContentData>().javaType, response) as SearchContentData
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: NetException) {
      throw ex
    } catch (ex: Throwable) {
      throw ConvertException(response, "An unexpected error occurred in the converter", ex)
    }
  }
}
