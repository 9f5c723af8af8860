/*
 * Glide transformation that cuts an image to a circle with circleCrop and strokes a ring on its
 * edge, converting the ring width from dp to pixels once. equals, hashCode and the disk-cache key
 * all use the dp width and the colour, so transformations with equal settings share cached
 * results.
 */
package com.core.engine.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Glide transformation: crops the image to a circle and draws a ring of [borderWidth] dp in
 * [borderColor] on its edge.
 */
class CircleBorderTransformation(
    context: Context,
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    private val borderPx = borderWidth * context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderPx
            color = borderColor
        }
        val radius = minOf(circle.width, circle.height) / 2f
        // Shrinking the radius by half the stroke keeps the ring inside the circle. A 100 px image
        // with a 4 px border gets a ring at radius 48, covering 46 to 50.
        Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius - borderPx / 2f, paint)
        return circle
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth-$borderColor".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = (ID.hashCode() * 31 + borderWidth.hashCode()) * 31 + borderColor

    private companion object {
        const val ID = "com.core.engine.weight.CircleBorderTransformation"
    }
}
