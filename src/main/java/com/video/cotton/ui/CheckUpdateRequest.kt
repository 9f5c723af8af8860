package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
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
    block: (f.() -> Unit)? = null
): UpdateData {
    scope.coroutineContext.ensureActive()
    val request = f()
    request.a(url)
    request.a(Method.GET)
    request.a(scope.coroutineContext[CoroutineExceptionHandler])
    request.b(body)
    block?.invoke(request)
    b_2.a.h()?.a(request)
    d.a(request.d(), typeOf<UpdateData>())
    val okHttpRequest = request.g()
    val response = request.e().newCall(okHttpRequest).execute()
    try {
        return e.h(response.request).a<UpdateData>(typeOf<UpdateData>().javaType, response) as UpdateData
    } catch (error: CancellationException) {
        throw error
    } catch (error: NetException) {
        throw error
    } catch (error: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", error)
    }
}
