package com.video.cotton.ui

import com.drake.net.request.b
import com.video.cotton.model.AppConfig
import com.video.cotton.model.FallbackJsonConverter

/**
 * Request body setup, passed where a (b) -> Unit configuration is expected.
 */
class UsernamePostConfig(
    private val username: String,
    private val password: String,
    private val captchaId: String?,
    private val captchaCode: String,
    private val nickname: String?,
    private val inviteCode: String?
) : (b) -> Unit {
    override fun invoke(post: b) {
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

private fun b.configureUsernamePost(
    username: String,
    password: String,
    captchaId: String?,
    captchaCode: String,
    nickname: String?,
    inviteCode: String?
) {
    a(FallbackJsonConverter())
    c("username", username)
    c("password", password)
    // A null captchaId is sent as an empty string, so this field is always present.
    c("captcha_id", captchaId ?: "")
    c("captcha_code", captchaCode)
    // Read from AppConfig when the request is built, not passed in.
    c("uuid", AppConfig.uuid2)
    // Optional fields are only sent when filled in.
    if (!nickname.isNullOrEmpty()) {
        c("nickname", nickname)
    }
    // Empty strings count as absent, same as null.
    if (!inviteCode.isNullOrEmpty()) {
        c("invitecode", inviteCode)
    }
}
