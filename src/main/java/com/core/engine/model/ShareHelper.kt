/*
 * Sends text or images to other apps through ACTION_SEND intents started from the application
 * context. dispatchShare sends http URLs to downloadAndShareImage, which saves the image under the
 * external cache and then calls share with the local path; all other content goes straight to
 * share. share targets a fixed activity chosen by the type key and treats content starting with
 * "/" as a file path, turning it into a shareable URI through toShareUri. shareText instead lets
 * the user choose the target from a system chooser.
 */
package com.core.engine.model

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.core.engine.AppHolder
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import com.drake.tooltip.toast
import java.io.File
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareHelper {
    @JvmStatic
    fun share(content: String, type: String) {
        val app = AppHolder.application
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Each type key maps to one explicit component, so the intent opens that activity
        // directly. Unlisted keys fall to the else branch. If the target app is not installed,
        // startActivity throws, and the catch turns that into a toast.
        val shareComp = when (type) {
            "QQ" -> ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            "" -> ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            "WX_CIRCLE" -> ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
            "QQ_ZONE" -> ComponentName("com.qzone", "com.qzone.module.operation.ui.QZonePublishMoodActivity")
            else -> ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")
        }
        try {
            shareIntent.component = shareComp
            // NEW_TASK is needed because startActivity is called on the application context rather
            // than on an Activity.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (content.startsWith("/")) {
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, toShareUri(content))
            } else {
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            }
            app.startActivity(shareIntent)
        } catch (e: Exception) {
            toast("")
        }
    }

    private fun toShareUri(filePath: String): Uri? {
        val context = AppHolder.application
        val shareFile = File(filePath)
        val ret: Uri?
        if (!shareFile.exists()) return null
        ret = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context.applicationContext,
                context.applicationContext.packageName + ".fileprovider",
                shareFile
            )
        } else {
            Uri.fromFile(shareFile)
        }
        return ret
    }

    @JvmStatic
    fun downloadAndShareImage(imageUrl: String, type: String) {
        if (!imageUrl.startsWith("http")) {
            toast("")
            return
        }
        scopeNet {
            val cacheDir =
                File(
                    AppHolder.application.externalCacheDir,
                    "image"
                )
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // The millisecond timestamp gives each download its own name, so repeated shares do
            // not overwrite one another. The extension is always .png whatever the image format
            // is.
            val localImagePath =
                System.currentTimeMillis().toString() + ".png" // Give a default name
            withContext(Dispatchers.IO) {
                val file = Get<File>(imageUrl) {
                    setDownloadDir(cacheDir)
                    setDownloadFileName(localImagePath)
                }.await()
                share(file.absolutePath, type) // Use the file's absolute path
            }
        }.catch {
            toast("" + it.message)
        }
    }

    @JvmStatic
    fun dispatchShare(content: String, type: String) {
        if (content.startsWith("http")) {
            downloadAndShareImage(content, type)
        } else if (content.startsWith("/")) {
            share(content, type)
        } else {
            share(content, type)
        }
    }

    fun shareText(title: String, content: String) {
        val app = AppHolder.application
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain" // 文本类型
        intent.putExtra(Intent.EXTRA_TEXT, content) // 文本内容
        val chooser = Intent.createChooser(intent, title)
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(chooser)
    }
}
