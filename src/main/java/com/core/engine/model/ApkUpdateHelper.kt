/*
 * Locates, checks and installs a downloaded update package for the app. isExternalStorageAvailable
 * chooses the storage base. It is the app's external "update" folder when that storage is usable,
 * and update under the internal files directory otherwise, with one subfolder per
 * UpdateBean.version. getUpdateDirectoryPath and getApkFile build the same folder, so the
 * directory the first creates is where the second points. isApkDownloaded parses that file as a
 * package archive, and installApk (also reached through isApkFileValid) wraps it in a view intent
 * of package-archive type to start the system installer.
 */
package com.core.engine.model

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import com.core.engine.AppHolder
import com.core.engine.bean.UpdateBean
import com.core.engine.support.AndroidUtils
import java.io.File

object ApkUpdateHelper {
    private fun isExternalStorageAvailable(): Boolean {
        // True when external storage is mounted or is not removable (built in), so both cases use
        // the external files directory.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
    }

    //返回更新目录
    fun getUpdateDirectoryPath(updateAppBean: UpdateBean): String {
        val updateDirectory: File = if (isExternalStorageAvailable()) {
            File(
                AppHolder.getApp().getExternalFilesDir("update"),
                updateAppBean.version
            )
        } else {
            File(
                AppHolder.getApp().filesDir,
                "update/${updateAppBean.version}"
            )
        }
        // Only this method creates the folder; getApkFile just builds a path, so whatever writes
        // the file needs this to have run first.
        if (!updateDirectory.exists()) {
            updateDirectory.mkdirs()
        }
        return updateDirectory.absolutePath
    }

    fun getApkFile(updateAppBean: UpdateBean): File {
        val fileName = getApkFileName(updateAppBean)
        val updateDirectory: File = if (isExternalStorageAvailable()) {
            File(
                AppHolder.getApp().getExternalFilesDir("update"),
                "${updateAppBean.version}/$fileName"
            )
        } else {
            File(
                AppHolder.getApp().filesDir,
                "update/${updateAppBean.version}/$fileName"
            )
        }
        return updateDirectory
    }

    fun getApkFileName(updateAppBean: UpdateBean): String? {
        val url = updateAppBean.updateUrl
        // Takes the text after the last slash: a url ending in /app-2.1.apk gives app-2.1.apk.
        // With no slash, lastIndexOf gives -1, the start becomes 0 and the whole url is kept.
        var fileName = url.substring(url.lastIndexOf("/") + 1)
        // A name without the .apk suffix, such as one ending in a query string, becomes temp.apk,
        // so the saved file always carries that suffix.
        if (!fileName.endsWith(".apk")) {
            fileName = "temp.apk"
        }
        return fileName
    }

    /**
     * 检测更新安装包是否已下载
     */
    fun isApkDownloaded(updateAppBean: UpdateBean): Boolean {
        val file = getApkFile(updateAppBean)
        val context: Context = AppHolder.getApp()
        return isPackageArchiveValid(context, file.absolutePath)
    }

    /**
     * apk 文件是否合法
     */
    private fun isPackageArchiveValid(context: Context, packagePath: String): Boolean {
        try {
            val packageManager = context.getPackageManager()
            // Yields null when the file is missing or cannot be parsed as a package, so a partial
            // download reads as not downloaded.
            val packageInfo: PackageInfo? = packageManager.getPackageArchiveInfo(packagePath, 1)
            return packageInfo != null
        } catch (ignore: Exception) {
            AndroidUtils.ignore(ignore)
        }
        return false
    }

    /**
     * 安装已下载的更新包
     */
    fun isApkFileValid(
        context: Context,
        bean: UpdateBean,
    ): Boolean {
        // 使用全局 ApplicationContext
        val context = context.applicationContext
        val apkFile = getApkFile(bean)
        // The result is installApk's, which is true once an install intent was built.
        val install = installApk(context, apkFile)
        return install

    }

    fun installApk(context: Context, appFile: File): Boolean {
        try {
            val intent = createInstallIntent(context, appFile)
            if (intent != null) {
                val resolveInfo =
                    context.getPackageManager()
                        .queryIntentActivities( /* intent = */
                            intent, /* defaultOnly = */
                            0
                        )
                // Starting only when some activity resolves the intent avoids
                // ActivityNotFoundException; the method still returns true whenever an intent was
                // built.
                if (resolveInfo.size > 0) {
                    context.startActivity(intent)
                }
                return true
            }
        } catch (ignore: Exception) {
            AndroidUtils.ignore(ignore)
        }
        return false
    }

    private fun createInstallIntent(context: Context, appFile: File): Intent? {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is needed because the context passed in may be the application context
            // rather than an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This call replaces the flags set above, which is why NEW_TASK is repeated; the
                // read grant lets the installer open the content URI.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
                val uri = FileProvider.getUriForFile(
                    /* context = */
                    context,
                    context.applicationContext.packageName + ".fileprovider",
                    appFile
                )
                intent.setDataAndType(
                    uri,
                    "application/vnd.android.package-archive"
                )
            } else {
                // Before N the raw file URI is still accepted.
                intent.setDataAndType(
                    Uri.fromFile(appFile),
                    "application/vnd.android.package-archive"
                )
            }


            return intent
        } catch (ignore: Exception) {
            AndroidUtils.ignore(ignore)
            Log.e("sss", ignore.message.toString())
            return null
        }
    }
}
