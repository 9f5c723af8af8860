package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.drake.net.Get
import com.drake.net.Post
import com.drake.tooltip.toast
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.RecordData
import com.video.cotton.bean.RegisterLoginBean
import com.video.cotton.model.AppConfig

/**
 * Form of the login screen (bound two-way by activity_login) and the login request.
 */
class LoginViewModel : ViewModel() {

    val account = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    /** Posted after every attempt: true once a token is stored. */
    val loginResult = MutableLiveData<Boolean>()

    fun login() {
        val accountValue = account.value
        val passwordValue = password.value
        if (accountValue.isNullOrEmpty() || passwordValue.isNullOrEmpty()) {
            loginResult.postValue(false)
            return
        }
        scopeLife {
            val loginData = Post<RegisterLoginBean>(AppConfig.usernameCheckUrl) {
                json(
                    "username" to accountValue,
                    "password" to passwordValue,
                    "uuid" to AppConfig.uuid2
                )
            }.await()
            // The token arrives beside user_info, as at registration.
            AppConfig.userinfo = loginData.user_info.copy(token = loginData.token)
            // As at registration, the play records and collects then sync both ways (an empty list when a download fails).
            val records = try { Get<RecordData>(AppConfig.playLogUrl).await() } catch (e: Exception) { RecordData() }
            val collects = try { Get<CollectData>(AppConfig.collectLogUrl).await() } catch (e: Exception) { CollectData() }
            RegisterViewModel().run { syncPlayRecords(records); syncCollectRecords(collects) }
        }.catch {
            toast(it.message)
        }.finally {
            loginResult.value = AppConfig.userToken.isNotEmpty()
        }
    }
}
