/*
 * Turns battery broadcasts into two callbacks: a charge percentage and a charging flag.
 * Battery-change intents report the level and can only raise charging to true, while connect and
 * disconnect intents set it to true or false.
 */
package com.core.engine.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

class BatteryBroadcastReceiver(
    private val battery: (Int) -> Unit, private val charging: (Boolean) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {

                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // Scales the level to 0–100: level 3 of scale 5 gives 60. A missing level defaults
                // to 0, giving 0%.
                val percent = level * 100 / scale
                battery.invoke(percent)
                val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                    charging.invoke(true)
                }
            }

            Intent.ACTION_POWER_CONNECTED -> {
                charging.invoke(true)
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                charging.invoke(false)
            }
        }
    }
}
