/*
 * Turns an HTML string into styled text in a TextView by handing it to RichText with two helpers.
 * One loads each picture as a bitmap through Glide, tied to the activity's lifecycle. The other
 * sends tapped links and images to an ACTION_VIEW intent. Pictures arrive later through the
 * loader's callback, after the text is already set.
 */
package com.core.engine.html

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.engine.richtext.ImageLoader
import com.core.engine.richtext.LinkClickListener
import com.core.engine.richtext.RichText

/**
 * Shows HTML in a TextView through [RichText]: pictures loaded with Glide, links and pictures
 * opened in the browser when tapped.
 */
object HtmlRenderer {

    @JvmStatic
    fun renderHtml(activity: FragmentActivity, html: String?, textView: TextView) {
        RichText.create(html)
            .setImageGetter(GlideImageLoader(activity, textView))
            .setClickListener(BrowserClickListener)
            .into(textView)
    }

    private class GlideImageLoader(
        private val activity: FragmentActivity,
        private val textView: TextView
    ) : ImageLoader {
        override fun loadImage(source: String?, callback: ImageLoader.ImageLoadCallback) {
            // Glide rejects requests for a destroyed activity, so the load is skipped and the
            // callback is never called.
            if (activity.isDestroyed) return
            Glide.with(activity).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.onSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.onFailure()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        /**
         * With no placeholder or error image, the image span stays at zero size until a bitmap
         * arrives, and for good if loading fails.
         */
        override fun getPlaceholder(): Drawable? = null

        override fun getErrorImage(): Drawable? = null

        /**
         * Before layout this is 0 or less, for example 0 - 16 - 16 = -32, and the image getter
         * then falls back to other widths.
         */
        override fun getMaxWidth(): Int = textView.width - textView.paddingLeft - textView.paddingRight

        override fun isCached(): Boolean = false
    }

    private object BrowserClickListener : LinkClickListener {
        override fun onUrlClick(context: Context, url: String?) {
            open(context, url)
        }

        override fun onImageClick(context: Context, imageUrls: MutableList<String>, index: Int) {
            open(context, imageUrls.getOrNull(index))
        }

        private fun open(context: Context, url: String?) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Starting an activity from a non-Activity context, such as the application context,
            // needs NEW_TASK or Android throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No browser on the device: the tap does nothing.
            }
        }
    }
}
