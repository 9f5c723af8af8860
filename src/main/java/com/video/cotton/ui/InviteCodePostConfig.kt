/*
 * A BodyRequest block that adds the captured code as the invitecode parameter; invoke delegates,
 * so an instance can be passed as a request block.
 */
package com.video.cotton.ui

import com.drake.net.request.BodyRequest

/**
 * 邀请码提交请求配置。
 */
internal class InviteCodePostConfig(private val code: String) : (BodyRequest) -> Unit {
    // 执行邀请码请求配置。
    override fun invoke(request: BodyRequest) {
        postInviteCode(request)
    }

    // 将输入邀请码写入请求体字段。
    fun postInviteCode(request: BodyRequest) {
        request.param("invitecode", code)
    }
}
