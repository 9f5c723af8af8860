package com.lanrorex.novel.utils

import android.app.Activity
import android.provider.Settings

object BrightnessUtils {

    /** Sets the window's brightness, [brightness] on the system scale 0..255. */
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Int) {
        val window = activity.window
        val params = window.attributes
        params.screenBrightness = brightness.coerceIn(1, 255) / 255f
        window.attributes = params
    }

    /** The system's brightness setting (0..255), or the middle of the range when it cannot be read. */
    @JvmStatic
    fun getBrightness(activity: Activity): Int =
        try {
            Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            127
        }
}
