package com.core.engine.model

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.core.engine.R
import com.bumptech.glide.Glide
import com.core.engine.support.AndroidUtils
import com.core.engine.weight.CircleBorderTransformation

@BindingMethods(
    BindingMethod(
        type = View::class,
        attribute = "android:enabled",
        method = "enabled"
    ),
    BindingMethod(
        type = View::class,
        attribute = "android:selected",
        method = "selected"
    ),
    BindingMethod(
        type = View::class,
        attribute = "android:activated",
        method = "activated"
    )
)
@SuppressLint("CheckResult")
object BindingAdapters {
    @JvmStatic
    @BindingAdapter("backgroundHintColor")
    fun View.setBackgroundTint(back: Any) {
        // A String must be a color Color.parseColor accepts, such as "#FF0000", or it throws. Any
        // type other than String or Int falls back to white.
        backgroundTintList = ColorStateList.valueOf(
            when (back) {
                is String -> Color.parseColor(back)
                is Int -> back
                else -> Color.WHITE
            }
        )
    }

    @JvmStatic
    @BindingAdapter("backgroundRes")
    fun View.setBackgroundRes(@DrawableRes res: Int) {
        // An id of -1 or lower clears the background. 0 is passed to setBackgroundResource.
        if (res > -1) {
            setBackgroundResource(res)
        } else {
            background = null
        }
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun ImageView.setImageRes(@DrawableRes res: Int) {
        // An id of -1 or lower clears the image. 0 is passed to setImageResource.
        if (res > -1) {
            setImageResource(res)
        } else {
            setImageDrawable(null)
        }
    }

    @JvmStatic
    @BindingAdapter("gone")
    fun View.setGone(hidden: Boolean) {
        visibility = if (hidden) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.setText(text: String?) {
        // Null becomes empty text, so a previous value never stays on screen.
        this.text = text ?: ""
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.setTextRes(id: Int) {
        // The id is shown as its number, not resolved as a string resource: 42 displays "42". The
        // comparison keeps a repeated bind from re-setting identical text.
        val textRes = id.toString()
        if (!text.contentEquals(textRes)) {
            setText(textRes)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imgCircle", "holder"], requireAll = false)
    fun ImageView.loadCircleImage(link: Any?, holder: Drawable?) {
        // The old image is cleared when there is neither a link nor a placeholder. The Glide
        // request still runs with a null model.
        if (link == null && holder == null) {
            setImageDrawable(null)
        }
        Glide.with(context)
            .load(link)
            .circleCrop()
            .placeholder(holder)
            .into(this)
    }

    @JvmStatic
    @BindingAdapter(value = ["img", "holder", "corner", "isCircle"], requireAll = false)
    fun ImageView.loadRoundedImage(
        link: Any?,
        holder: Drawable?,
        corner: Int?,
        isCircle: Boolean?
    ) {
        // With a null link, the view is cleared first, and Glide then shows img_cover as the error
        // image.
        if (link == null) {
            setImageDrawable(null)
        }
        var load = Glide.with(context)
            .load(link)
            .placeholder(holder)
            .error(R.mipmap.img_cover)
        // corner is in dp. Center-crop runs before rounding, so the corners are cut from the
        // cropped image.
        corner?.run {
            load = load.transform(
                CenterCrop(), RoundedCorners(AndroidUtils.dpToPx(this))
            )
        }
        if (isCircle == true) {
            load = load.apply(
                RequestOptions().transform(
                    CircleBorderTransformation(context, 3f, context.getColor(R.color.color_EEE))
                )
            )
        }
        load.into(this)
    }
}
