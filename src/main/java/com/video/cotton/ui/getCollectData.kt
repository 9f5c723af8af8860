package com.video.cotton.ui

import com.drake.net.b_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.a_2
import com.drake.net.request.d
import com.drake.net.request.e
import com.drake.net.request.f
import com.video.cotton.bean.CollectData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Cancellation is checked only once, before the request is built; it is not rechecked around the
 * blocking call.
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmName("getCollectData")
suspend fun CoroutineScope.getCollectData(
    url: String,  // 请求地址或路径
    tag: Any? = null,  // 请求对应的tag 用于取消请求
    configs: ((f).() -> Unit)?  // 对Request进行额外的配置
): CollectData {

    // 请求开始前校验是否已经被取消
    coroutineContext.ensureActive()
    val request = f()

    request.a(url)
    // 设置请求方式为 GET
    request.a(Method.GET)
    // 继承父作用域(协程的上下文信息) 当他抛出异常时 我们也抛出异常
    request.a(coroutineContext[CoroutineExceptionHandler])  // 协程异常处理器: 捕获协程中的异常并统一处理

    request.b(tag)  // 设置请求标记
    // Runs after URL, method and tag are set, so configs may override any of them.
    configs?.invoke(request)  // 在请求发送前对请求做额外修改

    val realRequest = (request as a_2)  // 强制转换请求类型为 a_2

    // 执行拦截器处理
    b_2.h()?.a(realRequest)  // 执行之前配置的拦截器

    val type = typeOf<CollectData>()  // 获取返回数据类型
    d.a(realRequest.d(), type)  // 设置转换器的类型
    val finalRequest = realRequest.g()

    // execute() blocks this thread; errors thrown here propagate unwrapped because they are
    // outside the try below.
    val response = realRequest.e().newCall(finalRequest).execute()

    return try {
        val convert = e.h(response.request)
        val t = convert.a<CollectData>(type.javaType, response) as CollectData
        t
    } catch (e: CancellationException) {
        throw e  // 不消费协程取消异常, 让其继续向上传播
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {  // 其他异常归类为 ConvertException 转换异常
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }

}
