/*
 * Submits an invite code. postInviteCodeRequest builds a POST, applies the block and then the
 * global interceptor, runs the call blocking on the current thread and converts the response to
 * EmptyBean. bindInviteCodeRequest runs that on the IO dispatcher and waits for it. Only then does
 * it show a toast, reset MainViewModel.pendingCode and post true to the model's bindCode. Because
 * await rethrows any error from the request, those last steps run only when the request succeeds.
 */
package com.video.cotton.ui

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.drake.tooltip.toast
import com.video.cotton.bean.EmptyBean
import com.video.cotton.model.AppConfig
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

// 构建 POST 请求并同步执行，返回转换后的结果。
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun postInviteCodeRequest(
    scope: CoroutineScope,
    url: String,
    body: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): EmptyBean {
    scope.coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
    request.tag(body)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<EmptyBean>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        // Cancellation and NetException pass through unchanged; any other failure during
        // conversion is wrapped in a ConvertException that carries the response.
        return response.request.converter().onConvert<EmptyBean>(typeOf<EmptyBean>().javaType, response) as EmptyBean
    } catch (error: CancellationException) {
        throw error
    } catch (error: NetException) {
        throw error
    } catch (error: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", error)
    }
}

// 在 IO 线程提交邀请码，成功后提示并更新绑定状态。
internal suspend fun bindInviteCodeRequest(
    scope: CoroutineScope,
    inviteCode: String,
    model: MainViewModel
) {
    val url = AppConfig.bindInviteUrl
    val block = InviteCodePostConfig(inviteCode)
    com.drake.net.internal.NetDeferred(
        scope.async(Dispatchers.IO + SupervisorJob()) {
            postInviteCodeRequest(this, url, null, block)
        }
    ).await()
    toast("")
    MainViewModel.pendingCode = ""
    // postValue works from any thread, so it does not matter which thread the coroutine resumes on
    // after await.
    model.bindCode.postValue(true)
}
