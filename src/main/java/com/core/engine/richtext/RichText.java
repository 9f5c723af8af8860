/*
 * Renders an HTML string into a TextView as styled, clickable text. create and the chained setters
 * only store the HTML, image loader and click listener, and into does all the work. It cleans the
 * HTML with HtmlUtils, strips p tags, and runs Html.fromHtml with ImageGetterImpl and
 * HtmlTagHandler. It then swaps the resulting image and URL spans for ImageClickSpan and
 * LinkClickSpan objects that pass clicks to the listener. Each image span gets the shared list of
 * image sources and its own index, plus its link when one wraps it.
 */
package com.core.engine.richtext;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.core.engine.richtext.span.ImageClickSpan;
import com.core.engine.richtext.span.LinkClickSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RichText {

    private String html;
    /**
     * May be null; it is passed to ImageGetterImpl as it is.
     */
    private ImageLoader imageGetter;
    /**
     * May be null; every click span built in into receives it.
     */
    private LinkClickListener clickListener;
    private RichText.SpannableTransformer transformer;


    private RichText(String html) {
        this.html = html;
    }

    public interface SpannableTransformer {
        CharSequence transform(SpannableStringBuilder spannable);
    }

    /**
     * 创建RichText实例
     * @param html HTML内容
     * @return RichText实例
     */
    public static RichText create(String html) {
        return new RichText(html);
    }

    /**
     * 设置图片加载器
     * @param imageGetter 图片加载器
     * @return RichText实例
     */
    public RichText setImageGetter(ImageLoader imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    /**
     * 设置点击事件监听器
     * @param clickListener 点击事件监听器
     * @return RichText实例
     */
    public RichText setClickListener(LinkClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 将HTML内容设置到TextView
     * @param textView 目标TextView
     */
    public void into(TextView textView) {
        // Null or empty HTML clears the text and leaves the TextView's spacing and movement method
        // unchanged.
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }
        // 设置文本行间距
        textView.setIncludeFontPadding(false);  // 关键：去除字体额外间距
        textView.setLineSpacing(0, 1);          // 设置行间距为0
        // LinkMovementMethod is what lets the ClickableSpans set below receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        ImageGetterImpl imageGetterImpl = new ImageGetterImpl();
        HtmlTagHandler tagHandler = new HtmlTagHandler();

        imageGetterImpl.setTextView(textView);
        imageGetterImpl.setImageLoader(imageGetter);
        tagHandler.setTextView(textView);

        // Opening and closing p tags are removed case-insensitively, with their attributes, and
        // each run of newlines collapses to one, e.g. "a\n\n\nb" becomes "a\nb".
        String cleanedHtml = HtmlUtils.clean(html)
                .replaceAll("(?i)<p[^>]*>", "")
                .replaceAll("(?i)</p>", "")
                .replaceAll("\n+", "\n");

        // 提取图片链接信息
        Map<Integer, String> imageLinks = HtmlUtils.extractImageLinks(cleanedHtml);
        imageGetterImpl.setImageLinks(imageLinks);

        // Link keys were taken from cleanedHtml before this step, so they number the linked images
        // in that markup.
        String modifiedHtml = tagHandler.preprocess(cleanedHtml);

        Spanned spanned = Html.fromHtml(
                modifiedHtml,
                imageGetterImpl,
                tagHandler
        );

        SpannableStringBuilder spannable;
        // When fromHtml already returns a builder, it is edited directly instead of being copied.
        if (spanned instanceof SpannableStringBuilder) {
            spannable = (SpannableStringBuilder) spanned;
        } else {
            spannable = new SpannableStringBuilder(spanned);
        }

        CharSequence resultTransformer = spannable;

        // 1. 首先处理所有图片
        ImageSpan[] imageSpans = spannable.getSpans(0, spannable.length(), ImageSpan.class);
        // Each span from fromHtml is replaced over the same range by a DrawableSpan holding the
        // same drawable.
        for (ImageSpan span : imageSpans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);

            spannable.removeSpan(span);

            // 用新的ImageSpan替换原有的
            Drawable drawable = span.getDrawable();
            ImageSpan newSpan = new com.core.engine.richtext.span.DrawableSpan(drawable);
            spannable.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 2. 找到所有图片并添加点击事件
        List<String> imageSources = new ArrayList<>();
        int linkIndex = 0;
        // DrawableSpan is an ImageSpan, so this query returns the replacement spans from the first
        // pass.
        ImageSpan[] clickableImageSpans = spannable.getSpans(0, spannable.length(), ImageSpan.class);
        // Read before the loop removes the URLSpans: one <a> around several images is one URLSpan.
        boolean[] linked = new boolean[clickableImageSpans.length];
        // An image counts as linked when any URLSpan overlaps its range.
        for (int i = 0; i < clickableImageSpans.length; i++) {
            linked[i] = spannable.getSpans(spannable.getSpanStart(clickableImageSpans[i]),
                    spannable.getSpanEnd(clickableImageSpans[i]), URLSpan.class).length > 0;
        }
        for (ImageSpan imageSpan : clickableImageSpans) {
            int start = spannable.getSpanStart(imageSpan);
            int end = spannable.getSpanEnd(imageSpan);
            imageSources.add(imageSpan.getSource());

            // One source is added per span, so index equals the loop position and lines up with
            // linked. Images A plain, B linked, C linked get indexes 0, 1, 2, and B reads link key
            // 0 and C key 1.
            int index = imageSources.size() - 1;
            // Link keys count only images wrapped in a link, so only those advance linkIndex.
            String wrapperUrl = linked[index] ? imageGetterImpl.getImageLink(linkIndex++) : null;
            ImageClickSpan imageClickSpan;
            // A linked image can still get a null URL when the map has no key for it, for example
            // after an empty data-link, and then gets the plain span.
            if (wrapperUrl != null) {
                // 有原始链接的图片使用带链接的点击Span
                imageClickSpan = new ImageClickSpan(
                        textView.getContext(),
                        imageSources,
                        index,
                        wrapperUrl);
            } else {
                // 没有链接的图片使用普通点击Span
                imageClickSpan = new ImageClickSpan(
                        textView.getContext(),
                        imageSources,
                        index);
            }

            imageClickSpan.setClickListener(clickListener);

            // 移除原有ClickableSpan
            ClickableSpan[] clickSpans = spannable.getSpans(start, end, ClickableSpan.class);
            for (ClickableSpan oldSpan : clickSpans) {
                spannable.removeSpan(oldSpan);
            }

            // 添加新的点击事件
            spannable.setSpan(imageClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 替换a标签的链接点击事件
        URLSpan[] links = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan link : links) {
            int start = spannable.getSpanStart(link);
            int end = spannable.getSpanEnd(link);

            spannable.removeSpan(link);
            LinkClickSpan clickSpan = new LinkClickSpan(
                    textView.getContext(),
                    link.getURL()
            );

            clickSpan.setClickListener(clickListener);
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at a link's end extends the link, while
            // the image spans use exclusive bounds at both ends.
            spannable.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // 清理结尾空白
        int length = spannable.length();
        // Trailing newlines and spaces are trimmed, e.g. "text\n \n" becomes "text".
        while (length > 0 && (spannable.charAt(length - 1) == '\n' || spannable.charAt(length - 1) == ' ')) {
            length--;
        }
        if (length < spannable.length()) {
            spannable.delete(length, spannable.length());
        }

        // The transformer gets the trimmed builder, and its result replaces what is shown.
        if (transformer != null) {
            resultTransformer = transformer.transform(spannable);
        }

        textView.setText(resultTransformer);
    }

}
