/*
 * Drives a BatteryView from battery broadcasts. BatteryBroadcastReceiver feeds updateProgress with
 * the percentage and onChargingChanged with the charging flag. The last percentage is kept in
 * progress and is the start of a looping fill animation while charging. setBatteryView should come
 * before registerReceiver, since updates are dropped while no view is set, and release cancels the
 * animation and drops the view.
 */
package com.core.engine.model

import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import com.core.engine.R
import com.core.engine.support.AndroidUtils
import com.core.engine.weight.BatteryView

class BatteryReceiver {
    private var batteryView: BatteryView? = null
    private var animator: ValueAnimator? = null
    private var batteryColor = AndroidUtils.getColor(R.color.text_red)
    private var progress = 0
    private fun updateProgress(progress: Int) {
        this.progress = progress
        batteryView?.setProgress(progress)
        // At 10% or less the whole battery is drawn in text_red; above that the view's own colors
        // come back.
        if (progress <= 10) {
            batteryView?.setBatteryColor(batteryColor, batteryColor, batteryColor)
        } else {
            batteryView?.resetBatteryColor()
        }
    }

    private fun onChargingChanged(charging: Boolean) {
        updateChargingAnimation(progress, charging)
        // This runs after the animation call, so the fill jumps to the current level until the
        // next animation frame moves it.
        batteryView?.setChargingFraction(progress / 100f)
    }

    private fun updateChargingAnimation(currentProgress: Int, isCharging: Boolean) {
        // There are four cases. A running animator while charging restarts the sweep from the
        // current level, and a running animator otherwise just pauses. With no animator, a view
        // and charging, one is created; with no animator and not charging, nothing happens.
        if (animator != null && batteryView != null && isCharging) {
            // A full battery has nothing to sweep, so the fill is pinned at full and the animation
            // paused.
            if (currentProgress == 100) {
                batteryView?.setChargingFraction(1f)
                animator?.pause()
            } else {
                animator?.pause()
                animator?.setFloatValues(currentProgress.toFloat(), 100f)
                animator?.resume()
            }

        } else if (animator != null) {
            animator?.pause()
        } else if (batteryView != null && isCharging) {
            val animator = ValueAnimator.ofFloat(currentProgress.toFloat(), 100f)
            // Sweeps from the current level to 100 over 2 s and repeats until paused or cancelled.
            animator.duration = 2000L
            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener(::onAnimationUpdate)
            animator.start()
            this.animator = animator
        }
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // Animated values run up to 100 and the view takes a fraction, so 45f becomes 0.45.
        val progress = animation.animatedValue as Float / 100f
        batteryView?.setChargingFraction(progress)
    }


    private val receiver = BatteryBroadcastReceiver(
        ::updateProgress, ::onChargingChanged
    )

    fun registerReceiver(activity: AppCompatActivity) {
        // ACTION_BATTERY_CHANGED is sticky, so this registration delivers the current level at
        // once.
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_POWER_CONNECTED))
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_POWER_DISCONNECTED))
    }

    fun unregisterReceiver(activity: AppCompatActivity) {
        // One call removes the receiver for all three filters registered above.
        activity.unregisterReceiver(receiver)
    }

    fun setBatteryView(batteryView: BatteryView) {
        this.batteryView = batteryView
    }

    fun release() {
        animator?.cancel()
        batteryView = null
    }
}
