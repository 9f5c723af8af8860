package com.video.cotton.ui

import com.drake.net.request.b

/**
 * 邀请码提交请求配置。
 */
internal class InviteCodePostConfig(private val code: String) : (b) -> Unit {
    // 执行邀请码请求配置。
    override fun invoke(request: b) {
        postInviteCode(request)
    }

    // 将输入邀请码写入请求体字段。
    fun postInviteCode(request: b) {
        request.c("invitecode", code)
    }
}
