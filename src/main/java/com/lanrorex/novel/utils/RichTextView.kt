package com.lanrorex.novel.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * A text view that renders an HTML string as clickable, styled text with inline images. setHtml
 * parses the HTML with Jsoup, and appendNode walks the body recursively into a
 * SpannableStringBuilder. loadImages then fetches each recorded image with Glide. Paragraphs,
 * breaks and divs become newlines, and anchors become underlined clickable spans. Each image
 * becomes a grey placeholder character that a loaded or error drawable later covers. imageTasks
 * and imageTargets are reset on every setHtml. Link taps go to the caller's callback, or to an
 * ACTION_VIEW intent when none is given.
 */
class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Replaced on each setHtml call; when it is null, createLinkSpan falls back to opening the URL
     * with an intent.
     */
    private var linkClickListener: ((String) -> Unit)? = null
    /**
     * Offsets and URLs of image placeholders in the current text; appendNode fills them and
     * loadImages reads them.
     */
    private val imageTasks = mutableListOf<ImageLoadTask>()
    /**
     * Kept so the next setHtml can clear Glide loads still pending for the previous text.
     */
    private val imageTargets = mutableListOf<CustomTarget<Drawable>>()

    init {
        isClickable = true
        // LinkMovementMethod is what delivers taps to ClickableSpan; a highlight colour of 0 is
        // transparent, so tapped links get no highlight.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = 0
    }

    fun setHtml(html: String, onLinkClick: ((String) -> Unit)? = null) {
        this.linkClickListener = onLinkClick
        // Clearing the old targets first stops earlier loads from writing spans into offsets of
        // text that is being replaced.
        imageTargets.forEach { Glide.with(this).clear(it) }
        imageTargets.clear()
        imageTasks.clear()

        val doc = Jsoup.parse(html)
        val spanned = SpannableStringBuilder()
        val body = doc.body()

        appendNode(body, spanned, null)

        text = spanned
        // Must follow the text assignment, because loadImages reads text back and adds spans to
        // it.
        loadImages()
    }

    private fun appendNode(node: Node, builder: SpannableStringBuilder, linkUrl: String?) {
        if (node is TextNode) {
            builder.append(node.text())
            return
        }
        if (node is Element) {
            val tagName = node.tagName().lowercase()

            when (tagName) {
                "p" -> {
                    val start = builder.length
                    node.childNodes().forEach { appendNode(it, builder, linkUrl) }
                    builder.append("\n\n")
                }
                "br" -> {
                    builder.append("\n")
                }
                "div" -> {
                    val start = builder.length
                    node.childNodes().forEach { appendNode(it, builder, linkUrl) }
                    // A div adds one newline only if its children produced text, so an empty div
                    // adds nothing.
                    if (builder.length > start) builder.append("\n")
                }
                "a" -> {
                    val href = node.attr("href")
                    val start = builder.length
                    // The href is passed down as linkUrl so that an img inside the anchor can
                    // receive the link span itself.
                    node.childNodes().forEach { appendNode(it, builder, href) }
                    val end = builder.length

                    // Links wrapping an image are attached to the image span instead
                    val hasChildImg = node.selectFirst("img") != null
                    if (!hasChildImg && href.isNotEmpty()) {
                        builder.setSpan(createLinkSpan(href), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                "img" -> {
                    val src = node.attr("src")
                    if (src.isNotEmpty()) {
                        val start = builder.length
                        // Inserts one U+FFFC object character for the image span to cover, e.g. at
                        // length 10 the span is 10..11.
                        builder.append("\uFFFC")
                        val end = builder.length
                        imageTasks.add(ImageLoadTask(start, end, src, linkUrl))
                        val placeholder = ColorDrawable(Color.LTGRAY)
                        // The grey placeholder is 200x200 px until Glide replaces it.
                        placeholder.setBounds(0, 0, 200, 200)
                        builder.setSpan(ImageSpan(placeholder), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        if (linkUrl != null) {
                            builder.setSpan(createLinkSpan(linkUrl), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                else -> {
                    // Any other tag, including body, contributes only its children and keeps the
                    // inherited linkUrl.
                    node.childNodes().forEach { appendNode(it, builder, linkUrl) }
                }
            }
        }
    }

    private fun createLinkSpan(url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // invoke returns Unit, which is non-null, so the run block only executes when no
                // listener is set.
                linkClickListener?.invoke(url) ?: run {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // A fixed blue colour replaces the view's text colour for every link.
                ds.color = Color.parseColor("#1E88E5")
            }
        }
    }

    private fun loadImages() {
        // Without a Spannable text there is nothing to attach spans to, so no image is loaded.
        val currentText = text as? Spannable ?: return

        imageTasks.forEach { task ->
            imageTargets += Glide.with(this)
                .load(task.url)
                .placeholder(ColorDrawable(Color.LTGRAY))
                .error(ColorDrawable(Color.RED))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Wider images are scaled to fit the content width, keeping their aspect
                        // ratio. For example, a width of 1000 with 20 px padding on each side
                        // gives 960, and a 1920x1080 image gets ratio 0.5 and becomes 960x540.
                        // Narrower images keep their intrinsic size.
                        val viewWidth = width - paddingLeft - paddingRight
                        var imgWidth = resource.intrinsicWidth
                        var imgHeight = resource.intrinsicHeight
                        if (imgWidth > viewWidth) {
                            val ratio = viewWidth.toFloat() / imgWidth.toFloat()
                            imgWidth = viewWidth
                            imgHeight = (imgHeight * ratio).toInt()
                        }
                        resource.setBounds(0, 0, imgWidth, imgHeight)
                        val imageSpan = ImageSpan(resource, ImageSpan.ALIGN_BASELINE)
                        currentText.setSpan(imageSpan, task.start, task.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Assigning the text again makes the view lay out and draw the new span.
                        this@RichTextView.text = currentText
                    }

                    // Nothing is done on clear, so the last span set at that range stays in place.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (errorDrawable != null) {
                            // errorDrawable is the red ColorDrawable given to error(), sized to
                            // match the 200x200 placeholder.
                            errorDrawable.setBounds(0, 0, 200, 200)
                            val imageSpan = ImageSpan(errorDrawable, ImageSpan.ALIGN_BASELINE)
                            currentText.setSpan(imageSpan, task.start, task.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            this@RichTextView.text = currentText
                        }
                    }
                })
        }
    }

    /**
     * start and end are the offsets of the placeholder character, with end one past start.
     */
    data class ImageLoadTask(val start: Int, val end: Int, val url: String, val linkUrl: String?)
}
