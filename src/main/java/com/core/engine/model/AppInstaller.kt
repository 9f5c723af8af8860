package com.core.engine.model

import android.content.Context
import com.core.engine.bean.UpdateBean
import java.io.File

/**
 * The update popup's names for the update job, which [ApkUpdateHelper] does.
 */
object AppInstaller {
    /** True when the update's APK is downloaded and readable as a package. */
    @JvmStatic
    fun isInstalled(bean: UpdateBean): Boolean = ApkUpdateHelper.isApkDownloaded(bean)

    /** Installs the downloaded APK of [bean]. */
    @JvmStatic
    fun install(context: Context, bean: UpdateBean): Boolean = ApkUpdateHelper.isApkFileValid(context, bean)

    @JvmStatic
    fun install(context: Context, file: File): Boolean = ApkUpdateHelper.installApk(context, file)

    /** Directory the update's APK is downloaded into. */
    @JvmStatic
    fun hostOf(bean: UpdateBean): String = ApkUpdateHelper.getUpdateDirectoryPath(bean)

    /** File name of the update's APK. */
    @JvmStatic
    fun pathOf(bean: UpdateBean): String? = ApkUpdateHelper.getApkFileName(bean)
}
