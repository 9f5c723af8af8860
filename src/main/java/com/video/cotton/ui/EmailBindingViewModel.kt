/*
 * Holds the email form state and runs two requests. sendVerifyCode posts the email, stores the
 * returned key and starts a countdown. bindEmail posts the email, the code and that key, then
 * saves the email into the stored userinfo. isLoading and countdown together block repeat code
 * requests.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.tooltip.toast
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.EmailCodeData
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter
import com.video.cotton.model.LoggingJsonConverter
import java.util.concurrent.TimeUnit

/**
 * Email code and email binding (EmailBindingPopup); ForgotPasswordPopup sends its code through it
 * too. The code request answers with a key that goes back with the code.
 */
class EmailBindingViewModel : ViewModel() {

    val email = MutableLiveData<String>()
    val verifyCode = MutableLiveData<String>()
    val bindResult = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val countdown = MutableLiveData<Long>()

    /** Key of the last code sent, posted back with the code. */
    var key: String = ""
        private set

    fun sendVerifyCode() {
        val emailValue = email.value
        // Returns early when there is no email, a request is in flight, or a countdown is still
        // running.
        if (emailValue.isNullOrEmpty() || isLoading.value == true || (countdown.value ?: 0L) > 0L) return
        isLoading.postValue(true)
        scopeLife {
            val emailCodeData = Post<EmailCodeData>(AppConfig.regEmailCodeUrl) {
                param("email", emailValue)
                converter = FallbackJsonConverter()
            }.await()
            // Kept for bindEmail, which posts it with the code.
            key = emailCodeData.key
            isLoading.postValue(false)
            // 60 seconds before another code can be asked for.
            Interval(1, 1, TimeUnit.SECONDS, 60)
                .subscribe { countdown.postValue(it) }
                .finish { countdown.postValue(0L) }
                .start()
        }.catch {
            toast(it.message)
            // Clears loading so the user can retry, and no countdown starts after a failure.
            isLoading.postValue(false)
        }
    }

    fun bindEmail() {
        val emailValue = email.value.orEmpty()
        val codeValue = verifyCode.value.orEmpty()
        scopeLife {
            Post<Empty2Bean>(AppConfig.bindEmailUrl) {
                param("email", emailValue)
                param("code", codeValue)
                param("key", key)
                converter = LoggingJsonConverter()
            }.await()
            // copy changes only the email and keeps the token and the other fields; the assignment
            // stores it through AppConfig's serialized property.
            AppConfig.userinfo = AppConfig.userinfo.copy(email = emailValue)
            // Reached only when the request succeeded; any error posts false in catch.
            bindResult.postValue(true)
        }.catch {
            toast(it.message)
            bindResult.postValue(false)
        }
    }
}
