/*
 * Saves bitmaps as JPEG files in the external cache and stamps a QR code and an optional caption
 * onto an image. drawQrCodeWatermark builds a QR code for a url and hands it to compositeQrCode.
 * That method draws the original, the caption and the code onto a new bitmap of the same size,
 * leaving the source bitmap unchanged. If no QR code is produced, the original image is returned.
 */
package com.core.engine.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.core.engine.AppHolder
import com.core.engine.support.AndroidUtils
import com.king.zxing.util.CodeUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapFileSaver {
    @JvmStatic
    fun saveBitmapToCache(bmp: Bitmap): String {
        val appDir = File(AppHolder.getApp().externalCacheDir, "Image")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // Names come from the current time in milliseconds, so two saves in the same millisecond
        // write to the same file.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(appDir, fileName)
        try {
            // Quality 100 keeps the most detail. On a write error only the stack trace is printed
            // and the path is still returned, though the file may be missing or partial.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file.absolutePath
    }

    /**
     * 绘制带水印二维码图片
     */
    @JvmStatic
    fun drawQrCodeWatermark(mUrl: String, imgBm: Bitmap, msg: String): Bitmap {
        //生成的二维码Bitmap
        val mErWeiMaBitmap = CodeUtils.createQRCode(mUrl, AndroidUtils.dpToPx(50))
        var compositeQrCode: Bitmap? = imgBm
        if (null != mErWeiMaBitmap) {

            //二维码位置
            val bottom = imgBm.height - mErWeiMaBitmap.height - AndroidUtils.dpToPx(10)
            compositeQrCode = compositeQrCode(
                imgBm,
                mErWeiMaBitmap,
                AndroidUtils.dpToPx(10).toFloat(),
                bottom.toFloat(),
                msg
            )
            if (null == compositeQrCode) {
                compositeQrCode = imgBm
            }
        }
        return compositeQrCode!!
    }

    /**
     * 合成二维码图片
     *
     * @param imgBitmap 原图
     * @param codeBitmap 要添加的二维码
     * @param codeLeft 左边距
     * @param codeTop 上边距
     */
    @JvmStatic
    fun compositeQrCode(
        imgBitmap: Bitmap,
        codeBitmap: Bitmap,
        codeLeft: Float,
        codeTop: Float,
        msg: String
    ): Bitmap? {
        // 创建一个空白的bitmap用于绘制最终的图片,以这个bitmap为画布
        val bmp = Bitmap.createBitmap(
            imgBitmap.width, imgBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        canvas.drawBitmap(imgBitmap, 0f, 0f, null)
        // An empty caption draws no text; otherwise white 20 dp text is drawn with its baseline 20
        // dp from the left and 165 dp from the top.
        if (msg.isNotEmpty()) {
            val paint = Paint()
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 12f
            paint.textSize = AndroidUtils.dpToPx(20).toFloat()
            canvas.drawText(
                msg,
                AndroidUtils.dpToPx(20).toFloat(),
                AndroidUtils.dpToPx(165).toFloat(),
                paint
            )
        }

        canvas.save()
        // Drawn last, so the code sits over both the image and the caption.
        canvas.drawBitmap(codeBitmap, codeLeft, codeTop, null)
        canvas.restore()
        return bmp ?: codeBitmap
    }
}
