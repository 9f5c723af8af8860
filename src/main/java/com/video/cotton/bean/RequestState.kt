/*
 * Immutable snapshot of request progress: a RequestStage starting at IDLE, plus url, index,
 * countdown, message and flags; changes need a new instance, e.g. copy().
 */
package com.video.cotton.bean

data class RequestState(
    val stage: RequestStage = RequestStage.IDLE,
    val currentUrl: String = "",     // 当前请求的完整url
    val currentIndex: Int = 0,       // 当前第几个url
    val remainingSeconds: Int = 0,   // 剩余秒数
    val message: String = "",        // 状态消息
    val isSuccess: Boolean = false,
    val isAllFailed: Boolean = false,
    // 附加信息
    val extraInfo: String = ""
)
