/*
 * Registers a user by email, then loads their play and collect histories and passes both to the
 * view model. The registration POST is awaited first, and its token is stored in
 * AppConfig.userinfo before either history fetch starts. The two fetches then run concurrently on
 * IO. Each async gets its own SupervisorJob, so it is not a child of the caller's job, and a
 * failed fetch surfaces only at its await.
 */
package com.video.cotton.ui

import com.drake.net.internal.NetDeferred
import com.video.cotton.bean.CollectData
import com.video.cotton.bean.RecordData
import com.video.cotton.model.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class RegisterByEmailJob(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String,
    private val captchaCode: String,
    private val emailCode: String,
    private val emailPassword: String
) {
    suspend fun runSuspend(scope: CoroutineScope) {
        val emailUrl = AppConfig.emailUrl
        // A bound reference to configurePost on a configurer built from the form values serves as
        // the POST configuration.
        val postContent = RegisterPostConfigurer(
            email, password, captchaCode, viewModel, emailCode, emailPassword
        )::configurePost
        // A registration failure is not caught here, so it leaves runSuspend and neither history
        // fetch is started.
        val emailDeferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            return@async RegisterLoginPost(
                emailUrl,
                null,
                postContent
            ).runSuspend(this)
        }).await()
        val bean = emailDeferred

        // The token from the response is copied into the stored user info.
        AppConfig.userinfo = bean.user_info.copy(token = bean.token)

        val playLogUrl = AppConfig.playLogUrl
        // This fetch is started but not awaited yet, so the collect fetch below runs at the same
        // time.
        val playLogDeferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            return@async RecordGetRequest(
                playLogUrl,
                null,
                RecordQueryConfig
            ).runSuspend(this)
        })

        val collectLogUrl = AppConfig.collectLogUrl
        val collectLogDeferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            return@async getCollectData(
                collectLogUrl,
                null,
                CollectQueryConfig
            )
        })

        // A failed fetch falls back to empty data so registration still completes.
        val playLogResponse = try {
            playLogDeferred.await()
        } catch (e: Exception) {
            RecordData()
        }

        val collectLogResponse = try {
            collectLogDeferred.await()
        } catch (e: Exception) {
            CollectData()
        }

        // Both syncs run only after both awaits have settled.
        viewModel.syncPlayRecords(playLogResponse)
        viewModel.syncCollectRecords(collectLogResponse)
    }
}
