// Stand-in for drake Spannable's HighlightSpan (not served here): coloured, clickable text (no underline).
package com.drake.spannable.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class HighlightSpan @JvmOverloads constructor(
    val color: Int? = null,
    val typeface: Typeface? = null,
    val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
