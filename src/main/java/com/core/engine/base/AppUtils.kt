package com.core.engine.base

import android.content.Context
import android.content.Intent

object AppUtils {
    /**
     * Opens the launcher activity of the installed package [packageName]; false when it is not
     * installed or has none.
     */
    @JvmStatic
    fun launchApp(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
