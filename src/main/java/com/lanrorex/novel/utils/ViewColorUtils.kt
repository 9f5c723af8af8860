/*
 * Resolves colour resource ids against each view's context and applies them as backgrounds, text
 * colours, tints or two-state ColorStateLists. Most public methods forward to applyBackgroundColor
 * or applyTextColor under other names, and the two top-level extensions forward to the same pair.
 * The state-list setters build a list with one "on" state followed by an empty catch-all entry, so
 * the first matching entry decides the colour.
 */
package com.lanrorex.novel.utils

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Colours views from colour resource ids (all but [setCompoundColors], which takes colour values).
 */
object ViewColorUtils {

    /**
     * ContextCompat.getColor resolves the id through the view's context, including its theme.
     */
    private fun color(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    @JvmStatic
    fun applyBackgroundColor(view: View, colorRes: Int) = view.setBackgroundColor(color(view, colorRes))

    @JvmStatic
    fun applyTextColor(textView: TextView, colorRes: Int) = textView.setTextColor(color(textView, colorRes))

    /**
     * setBackgroundColorRes, setBgColor and setColorRes all set the background through
     * applyBackgroundColor.
     */
    @JvmStatic
    fun setBackgroundColorRes(view: View, colorRes: Int) = applyBackgroundColor(view, colorRes)

    @JvmStatic
    fun setTextColorRes(textView: TextView, colorRes: Int) = applyTextColor(textView, colorRes)

    @JvmStatic
    fun setBgColor(view: View, colorRes: Int) = applyBackgroundColor(view, colorRes)

    @JvmStatic
    fun setColorRes(view: View, colorRes: Int) = applyBackgroundColor(view, colorRes)

    /**
     * Does the same as applyTextColor and setTextColorRes.
     */
    @JvmStatic
    fun setTextColor(textView: TextView, colorRes: Int) = applyTextColor(textView, colorRes)

    /** Text in [selectedRes] while enabled/selected/pressed, [normalRes] otherwise (disabled). */
    @JvmStatic
    fun setColorStateColors(textView: TextView, selectedRes: Int, normalRes: Int) {
        // Only state_enabled is checked: any enabled view gets selectedRes, and a disabled one
        // gets normalRes.
        textView.setTextColor(stateList(color(textView, selectedRes), color(textView, normalRes), android.R.attr.state_enabled))
    }

    /** Image tinted [normalRes], and [pressedRes] while pressed. */
    @JvmStatic
    fun setImageColorStateColors(imageView: ImageView, normalRes: Int, pressedRes: Int) {
        // pressedRes is passed first because stateList assigns its first colour to the listed
        // state.
        imageView.imageTintList = stateList(color(imageView, pressedRes), color(imageView, normalRes), android.R.attr.state_pressed)
    }

    /** Text and button in [selectedColor] while checked, [normalColor] otherwise (colour values). */
    @JvmStatic
    fun setCompoundColors(button: CompoundButton, selectedColor: Int, normalColor: Int) {
        // One list serves both the text and the button tint, so both switch together when the
        // button is checked.
        val colors = stateList(selectedColor, normalColor, android.R.attr.state_checked)
        button.setTextColor(colors)
        button.buttonTintList = colors
    }

    /** [drawableRes] tinted with [colorRes] as the image. */
    @JvmStatic
    fun setImageTint(imageView: ImageView, drawableRes: Int, colorRes: Int) {
        val drawable = ContextCompat.getDrawable(imageView.context, drawableRes) ?: return
        // mutate() keeps the tint on this drawable instance instead of the constant state shared
        // with other uses of the same resource.
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color(imageView, colorRes))
        imageView.setImageDrawable(wrapped)
    }

    /** [drawableRes] tinted with [colorRes] above the text. */
    @JvmStatic
    fun setTopDrawable(textView: TextView, drawableRes: Int, colorRes: Int) {
        // Returns silently if the drawable cannot be loaded; the null arguments clear any left,
        // right and bottom compound drawables.
        val drawable = ContextCompat.getDrawable(textView.context, drawableRes) ?: return
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color(textView, colorRes))
        textView.setCompoundDrawablesWithIntrinsicBounds(null, wrapped, null, null)
    }

    /**
     * ColorStateList picks the first spec that matches, and the empty spec matches every state, so
     * it must come last.
     */
    private fun stateList(onColor: Int, offColor: Int, state: Int) =
        ColorStateList(arrayOf(intArrayOf(state), intArrayOf()), intArrayOf(onColor, offColor))
}

fun View.applyBackgroundColor(colorRes: Int) = ViewColorUtils.applyBackgroundColor(this, colorRes)

fun TextView.applyTextColor(colorRes: Int) = ViewColorUtils.applyTextColor(this, colorRes)
