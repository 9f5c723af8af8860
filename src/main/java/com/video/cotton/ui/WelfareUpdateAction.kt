/*
 * Wraps the activity as a no-argument callback that calls its updateUserInfo.
 */
package com.video.cotton.ui

internal class WelfareUpdateAction(
    private val activity: WelfareActivity,
) : () -> Unit {
    override fun invoke() {
        activity.updateUserInfo()
    }
}
