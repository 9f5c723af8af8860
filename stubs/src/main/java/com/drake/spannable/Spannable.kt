// Stand-in for drake Spannable (not served here): appending text with spans, and replacing regex matches
// with span-bearing text.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** This text followed by [text] carrying [what] (one span or an array of spans). */
@JvmOverloads
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = if (this is SpannableStringBuilder) this else SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    val end = builder.length
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { if (it != null) builder.setSpan(it, start, end, flags) }
        is List<*> -> what.forEach { if (it != null) builder.setSpan(it, start, end, flags) }
        else -> builder.setSpan(what, start, end, flags)
    }
    return builder
}

/**
 * Each match of [regex] gets what [replacement] returns: a span (set on the match), an array/list of
 * spans, or a CharSequence (which replaces the match, keeping its own spans); null leaves the match.
 */
fun CharSequence.replaceSpan(regex: Regex, quoteGroup: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    var offset = 0
    regex.findAll(this).forEach { match ->
        val start = match.range.first + offset
        val end = match.range.last + 1 + offset
        when (val value = replacement(match)) {
            null -> Unit
            is CharSequence -> {
                builder.replace(start, end, value)
                offset += value.length - (end - start)
            }
            is Array<*> -> value.forEach { if (it != null) builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            is List<*> -> value.forEach { if (it != null) builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            else -> builder.setSpan(value, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
