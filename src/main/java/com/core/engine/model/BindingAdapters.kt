/*
 * Data-binding adapters used by layouts. The BindingMethods map android:enabled, android:selected
 * and android:activated to View methods named enabled, selected and activated. The BindingAdapter
 * functions handle tints, background and image resources, visibility, text and Glide image
 * loading. The plain static functions at the end take the view as first argument and either
 * forward to those adapters or set the same view properties. For the resource adapters, -1 stands
 * for no resource, and image loading shows a placeholder while loading and a fixed error image on
 * failure.
 */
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
        // A String goes through Color.parseColor, which throws on malformed text; an Int is used
        // as the color itself; any other value tints white.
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
        // Values of -1 or below clear the background instead of loading a resource.
        if (res > -1) {
            setBackgroundResource(res)
        } else {
            background = null
        }
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun ImageView.setImageRes(@DrawableRes res: Int) {
        // Likewise, -1 or below leaves the view with no image.
        if (res > -1) {
            setImageResource(res)
        } else {
            setImageDrawable(null)
        }
    }

    @JvmStatic
    @BindingAdapter("gone")
    fun View.setGone(hidden: Boolean) {
        visibility = if (hidden) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.setText(text: String?) {
        // Null becomes empty text, so a previous value never stays on screen. Equal text is not set
        // again, so a two-way bound field does not re-set itself on its own change.
        if (!this.text.contentEquals(text ?: "")) this.text = text ?: ""
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.setTextRes(id: Int) {
        // Shows the integer's digits, not the string resource it may name: 42 shows "42".
        val textRes = id.toString()
        // Skips the set when the text already matches, as setText does above.
        if (!text.contentEquals(textRes)) {
            setText(textRes)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imgCircle", "holder"], requireAll = false)
    fun ImageView.loadCircleImage(link: Any?, holder: Drawable?) {
        // Clearing first removes any old image; Glide is still asked to load, so the request bound
        // to this view is replaced.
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
        if (link == null) {
            setImageDrawable(null)
        }
        // While loading, the holder drawable is shown; a failed load shows img_cover.
        var load = Glide.with(context)
            .load(link)
            .placeholder(holder)
            .error(R.mipmap.img_cover)
        // corner is in dp: the image is center-cropped, then its corners are rounded by the pixel
        // equivalent, so 8 becomes dpToPx(8).
        corner?.run {
            load = load.transform(
                CenterCrop(), RoundedCorners(AndroidUtils.dpToPx(this))
            )
        }
        // Adds a circle transformation with a border of width 3 in color_EEE; false or null skips
        // it.
        if (isCircle == true) {
            load = load.apply(
                RequestOptions().transform(
                    CircleBorderTransformation(context, 3f, context.getColor(R.color.color_EEE))
                )
            )
        }
        load.into(this)
    }

    // The names below are the ones the generated bindings call; each does what the adapter of
    // the same kind above does.

    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text ?: ""
    }

    @JvmStatic
    fun setTextValue(view: TextView, text: String?) {
        view.text = text ?: ""
    }

    @JvmStatic
    fun bind(view: TextView, text: String?) {
        // The bind overloads are told apart by parameter types: String? text, Int number, Boolean
        // visibility, or the five image arguments.
        view.text = text ?: ""
    }

    /** A number shown as its digits. */
    @JvmStatic
    fun bind(view: TextView, number: Int) {
        view.text = number.toString()
    }

    /** Visible when true, gone when false. */
    @JvmStatic
    fun bind(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Image from [link] as loadRoundedImage does; a non-zero [circle] crops it round with a border. */
    @JvmStatic
    fun bind(view: ImageView, link: Any?, holder: Drawable?, corner: Int?, circle: Int?) {
        // circle maps null to null, 0 to false and any other value to true, so 2 crops the image
        // round.
        view.loadRoundedImage(link, holder, corner, circle?.let { it != 0 })
    }

    @JvmStatic
    fun bindImage(view: ImageView, link: Any?, holder: Drawable?, corner: Int?, circle: Int?) {
        view.loadRoundedImage(link, holder, corner, circle?.let { it != 0 })
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, link: Any?, holder: Drawable?, corner: Int? = null, circle: Int? = null) {
        // JvmOverloads gives Java callers versions without corner and circle, which then stay
        // null: no rounding and no circle.
        view.loadRoundedImage(link, holder, corner, circle?.let { it != 0 })
    }

    @JvmStatic
    fun setImageUrl(view: ImageView, link: Any?, holder: Drawable?, corner: Int?, circle: Int?) {
        view.loadRoundedImage(link, holder, corner, circle?.let { it != 0 })
    }

    @JvmStatic
    fun bindImageRes(view: ImageView, @DrawableRes res: Int) {
        view.setImageRes(res)
    }

    @JvmStatic
    fun setDrawable(view: ImageView, @DrawableRes res: Int) {
        view.setImageRes(res)
    }

    /** Shows the image [res]; with no image (-1 or 0) the view is hidden. */
    @JvmStatic
    fun setVisibility(view: ImageView, @DrawableRes res: Int) {
        view.setImageRes(res)
        // Only positive ids show the view: both 0 and -1 hide it, although 0 is still passed on to
        // setImageRes.
        view.visibility = if (res > 0) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The unread mark: shown while [read] is true. */
    @JvmStatic
    fun bindRead(view: View, read: Boolean) {
        view.visibility = if (read) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** Tints an image (or another view's background) with [color]; null removes the tint. */
    @JvmStatic
    fun setTint(view: View, color: Int?) {
        val tint = color?.let { ColorStateList.valueOf(it) }
        // Image views get an image tint; any other view has its background tinted.
        if (view is ImageView) view.imageTintList = tint else view.backgroundTintList = tint
    }
}
