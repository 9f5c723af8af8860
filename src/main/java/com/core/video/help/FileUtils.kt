/*
 * Gives the player its cache folder path under the external Video directory, creating it if
 * missing. It also turns byte counts into readable size strings using the application context.
 */
package com.core.video.help

import android.text.format.Formatter
import com.core.video.VideoManager
import java.io.File

object FileUtils {

    @JvmStatic
    fun getCacheDirectory(): String {
        val filesDir = VideoManager.application.getExternalFilesDir("Video")
        val cacheDir = File(filesDir, "Cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir.absolutePath
    }

    @JvmStatic
    fun getFormattedSize(size: Long): String {
        return Formatter.formatFileSize(VideoManager.application, size)
    }
}
