package com.video.cotton.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Registers by email through [RegisterByEmailJob]; the extra field goes as the nickname and the
 * invite code as the invite code (both left out when empty).
 */
suspend fun CoroutineScope.registerByEmailRequest(
    email: String,
    emailCode: String,
    emailPassword: String,
    viewModel: RegisterViewModel,
    inviteCode: String?,
    extra: String?
) {
    RegisterByEmailJob(viewModel, email, emailCode, emailPassword, extra.orEmpty(), inviteCode.orEmpty()).runSuspend(this)
}
