// Stand-in for drake Net (not served here): saving a response body to a file (the File result of a
// request), with the directory/name the request set and its progress listeners.
package com.drake.net.utils

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.ConvertException
import com.drake.net.tag.NetTag
import java.io.File
import okhttp3.Response

/** Writes the body to the request's download file and returns the file. */
fun Response.file(): File? {
    val dirTag = request.tag(NetTag.DownloadFileDir::class.java)?.value
    val nameTag = request.tag(NetTag.DownloadFileName::class.java)?.value
    val urlName = request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    val target = when {
        dirTag == null -> File(NetConfig.app.filesDir, nameTag ?: urlName)
        dirTag.isDirectory -> File(dirTag, nameTag ?: urlName)
        nameTag == null -> dirTag // not a directory: the full path of the file
        else -> File(dirTag, nameTag ?: urlName)
    }
    target.parentFile?.mkdirs()
    val body = body ?: throw ConvertException(this, "No body")
    val listeners = request.tag(NetTag.DownloadListeners::class.java)?.listeners.orEmpty()
    val progress = Progress(totalByteCount = body.contentLength())
    val temp = File(target.parentFile, target.name + ".net-download")
    body.byteStream().use { input ->
        temp.outputStream().use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                progress.currentByteCount += read
                val now = System.currentTimeMillis()
                listeners.forEach {
                    if (now - it.lastTime >= it.interval) {
                        it.lastTime = now
                        it.onProgress(progress)
                    }
                }
            }
        }
    }
    if (target.exists()) target.delete()
    if (!temp.renameTo(target)) {
        temp.copyTo(target, true); temp.delete()
    }
    progress.finish = true
    if (progress.totalByteCount <= 0) progress.totalByteCount = progress.currentByteCount
    listeners.forEach { it.onProgress(progress) }
    return target
}
