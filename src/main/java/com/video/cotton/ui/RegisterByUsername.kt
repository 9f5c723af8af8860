/*
 * Registers an account by posting the form fields as JSON, then stores the returned user info with
 * its token in AppConfig. It then downloads the play and collect logs and hands both to the view
 * model.
 */
package com.video.cotton.ui

import com.drake.net.Get
import com.drake.net.Post
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.RecordData
import com.video.cotton.bean.RegisterLoginBean
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.registerByUsername(
    username: String,
    password: String,
    confirmPassword: String,
    captchaId: String,
    captchaCode: String,
    invcode: String,
    viewModel: RegisterViewModel
) {

    // Nothing catches a failure here, so a failed registration leaves the function before userinfo
    // is set or any log is fetched.
    val registerData = Post<RegisterLoginBean>(AppConfig.usernameCheckUrl) {
        json(
            "username" to username,
            "password" to password,
            "confirmPassword" to confirmPassword,
            "captchaId" to captchaId,
            "captchaCode" to captchaCode,
            "invcode" to invcode
        )
    }.await()

    AppConfig.userinfo =
        registerData.user_info.copy(
            token = registerData.token,
        )

    // Both Get requests are started before either is awaited, so the two downloads run at the same
    // time.
    val playRecordAsync = Get<RecordData>(AppConfig.playLogUrl) { }

    val collectRecordAsync = Get<CollectData>(AppConfig.collectLogUrl) { }

    // A failed download falls back to an empty record list
    val playRecord: RecordData = try {
        playRecordAsync.await()
    } catch (e: Exception) {
        RecordData()
    }

    val collectRecord: CollectData = try {
        collectRecordAsync.await()
    } catch (e: Exception) {
        CollectData()
    }

    // An empty fallback list is still passed on, and play records are synced before collect
    // records.
    viewModel.syncPlayRecords(playRecord)
    viewModel.syncCollectRecords(collectRecord)

}
