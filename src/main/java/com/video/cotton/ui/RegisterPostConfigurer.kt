/*
 * Holds the registration form values and copies them into a POST body as params. It adds
 * AppConfig.uuid2 as uuid and viewModel.buttonText as key, then sets FallbackJsonConverter to
 * parse the reply.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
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
    fun configurePost(request: BodyRequest) {
        request.param("email", email)
        request.param("code", code)
        request.param("password", password)
        request.param("key", viewModel.buttonText)
        request.param("uuid", AppConfig.uuid2)
        // Optional fields are sent only when they are non-null and non-empty. For example, a
        // nickname of "" leaves the field out of the body.
        if (!nickname.isNullOrEmpty()) {
            request.param("nickname", nickname)
        }
        if (!inviteCode.isNullOrEmpty()) {
            request.param("invitecode", inviteCode)
        }
        request.converter = FallbackJsonConverter()
    }
}
