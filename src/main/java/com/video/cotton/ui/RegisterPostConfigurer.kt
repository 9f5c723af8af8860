package com.video.cotton.ui

import com.drake.net.request.b
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter

class RegisterPostConfigurer(
    private val email: String,
    private val code: String,
    private val password: String,
    private val viewModel: RegisterViewModel,
    private val nickname: String?,
    private val inviteCode: String?
) {
    fun configurePost(request: b) {
        request.c("email", email)
        request.c("code", code)
        request.c("password", password)
        // key is read from viewModel.buttonText each time configurePost runs, not captured at
        // construction.
        request.c("key", viewModel.buttonText)
        request.c("uuid", AppConfig.uuid2)
        // Null and empty values are both left out rather than sent blank.
        if (!nickname.isNullOrEmpty()) {
            request.c("nickname", nickname)
        }
        if (!inviteCode.isNullOrEmpty()) {
            request.c("invitecode", inviteCode)
        }
        request.a(FallbackJsonConverter())
    }
}
