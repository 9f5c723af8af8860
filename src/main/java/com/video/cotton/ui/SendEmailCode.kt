/*
 * Requests an email code, then shows the returned key as button text and shows a success toast. It
 * then clears the sending flag and starts the countdown.
 */
package com.video.cotton.ui

import com.drake.net.Post
import com.drake.tooltip.toast
import com.video.cotton.bean.EmailCodeData
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendEmailCode(email: String, viewModel: RegisterViewModel) {
    val emailCodeData = Post<EmailCodeData>(AppConfig.regEmailCodeUrl) {
        param("email", email)
        // The fallback converter applies to this request only.
        converter = FallbackJsonConverter()
    }.await()
    viewModel.buttonText = emailCodeData.key
    toast("验证码发送成功")
    // postValue queues the change for the main thread instead of applying it at once.
    viewModel.sendingCode.postValue(false)
    viewModel.startCountDown()

}
