package com.core.engine

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * Start-up of the engine, called from the application's onCreate.
 */
object AnimeApp {

    /**
     * Hands the application to the engine ([AppHolder], [Engine]) and opens the key-value store
     * its settings live in (MMKV); [level] is the data-binding variable id (BR.m) that list rows bind
     * their model to (BRV).
     */
    @JvmStatic
    fun setup(app: Application, level: Int) {
        AppHolder.application = app
        com.drake.brv.utils.BRV.modelId = level
        MMKV.initialize(app)
    }

    /**
     * Same hand-over as [setup]; [appId] and [appKey] are the caller's keys (blank in this
     * build, so no outside service is started with them).
     */
    @JvmStatic
    fun init(app: Application, appId: String, appKey: String) {
        AppHolder.application = app
    }

    /**
     * Called on the first run, before the app's configuration has arrived; [sdkKey] is blank in
     * this build, so only the hand-over to the engine is done.
     */
    @JvmStatic
    fun initSdk(app: Application, sdkKey: String) {
        AppHolder.application = app
    }

    object ProcessHelper {
        /**
         * Name of the process this code runs in (the package name in the main process).
         */
        @JvmStatic
        fun getProcessName(context: Context): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()?.let { if (it.isNotEmpty()) return it }
            }
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.let { return it.processName }
            val cmdline = File("/proc/${Process.myPid()}/cmdline")
            if (cmdline.canRead()) {
                val name = cmdline.readText().trim { it <= ' ' || it == '\u0000' }
                if (name.isNotEmpty()) return name
            }
            return context.packageName
        }
    }
}
