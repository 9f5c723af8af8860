/*
 * Builds animated GIFs from bitmaps on a coroutine and writes them to an app cache folder, and
 * also resizes bitmaps with a matrix. createGifAsync encodes frames into an in-memory buffer,
 * saves that buffer through saveStream, and reports progress through a status-coded callback. One
 * lazily created JobHolder is shared by every call: it is cancelled before each new job is
 * attached and cancelled again when a job finishes.
 */
package com.core.engine.gif

import android.graphics.Bitmap
import android.graphics.Matrix
import com.task.coroutine.job.holder.JobHolder
import com.core.engine.AppHolder
import com.core.engine.coroutine.ScopedCoroutine
import com.drake.logcat.LogCat
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Gif封装工具
 */
object GifMaker {
    private val encoderLazy by lazy(EncoderFactory)
    private val encoder: JobHolder get() = encoderLazy

    private object EncoderFactory : () -> JobHolder {
        override fun invoke(): JobHolder = JobHolder()
    }

    private fun saveStream(file: File, outputStream: ByteArrayOutputStream): File {
        FileOutputStream(file).use { fileOutputStream ->
            outputStream.writeTo(fileOutputStream)
            outputStream.flush()
            fileOutputStream.flush()
            outputStream.close()
            fileOutputStream.close()
        }
        return file
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Double, height: Double): Bitmap {
        val srcWidth = bitmap.width.toFloat()
        val srcHeight = bitmap.height.toFloat()
        val matrix = Matrix().apply {
            val scaleX = width.toFloat() / srcWidth
            val scaleY = height.toFloat() / srcHeight
            postScale(scaleX, scaleY)
        }
        // The matrix scales the full source area. For example, a 200x100 bitmap with width 100 and
        // height 100 gives scaleX 0.5, scaleY 1.0 and a 100x100 result.
        return Bitmap.createBitmap(bitmap, 0, 0, srcWidth.toInt(), srcHeight.toInt(), matrix, true)
    }

    /**
     * 生成gif动画
     */
    @JvmStatic
    fun createGifAsync(pics: List<Bitmap>, delay_time: Int, callback: (status: Int, file:File?) -> Unit) {
        encoder.cancel()
        val coroutine = ScopedCoroutine.create<File> {
            val bos = ByteArrayOutputStream()
            // This local encoder shadows the object's JobHolder property of the same name, while
            // the finally block refers to the holder.
            val encoder = GifEncoder()
            encoder.start(bos)
            encoder.setRepeat(0)
            encoder.setDelay(delay_time)
            pics.forEach {
                encoder.addFrame(it)
                // Each input bitmap is recycled right after its frame is added, so callers must
                // not use these bitmaps afterwards.
                it.recycle()
            }
            encoder.finish()

            // 创建文件
            val dir = File(AppHolder.context.externalCacheDir, "image")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val gifName = System.currentTimeMillis().toString() + ".gif"
            val file = File(dir, gifName)
            saveStream(file, bos)
        }.setStartBlock {
            // Status 0 marks the start, 1 carries the saved file, and 2 signals failure with a
            // null file.
            callback(0,null)
        }.setValueBlock {
            callback(1, it)
        }.setErrorBlock { e ->
            LogCat.d("gif生成失败：" + e)
            callback(2, null)
        }.setFinallyBlock {
            encoder.cancel()
        }
        encoder.attach(coroutine)
    }
}
