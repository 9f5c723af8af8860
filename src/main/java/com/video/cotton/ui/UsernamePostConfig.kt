/*
 * Provides the configuration for a username registration POST as a function object that can be
 * passed wherever a BodyRequest configuration is expected. It sets the JSON converter and sends
 * the credentials, the captcha fields, AppConfig.uuid2, and the nickname and invite code when they
 * are given.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter

class UsernamePostConfig(
    private val username: String,
    private val password: String,
    private val captchaId: String?,
    private val captchaCode: String,
    private val nickname: String?,
    private val inviteCode: String?
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.configureUsernamePost(
            username,
            password,
            captchaId,
            captchaCode,
            nickname,
            inviteCode
        )
    }
}

private fun BodyRequest.configureUsernamePost(
    username: String,
    password: String,
    captchaId: String?,
    captchaCode: String,
    nickname: String?,
    inviteCode: String?
) {
    // Replies are parsed with FallbackJsonConverter.
    converter = FallbackJsonConverter()
    param("username", username)
    param("password", password)
    // A null captcha id is still sent, as an empty value, rather than being omitted.
    param("captcha_id", captchaId ?: "")
    param("captcha_code", captchaCode)
    param("uuid", AppConfig.uuid2)
    // Optional fields are only sent when filled in.
    if (!nickname.isNullOrEmpty()) {
        param("nickname", nickname)
    }
    if (!inviteCode.isNullOrEmpty()) {
        param("invitecode", inviteCode)
    }
}
