package com.core.engine.richtext;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import org.xml.sax.XMLReader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html.TagHandler for the tags Html.fromHtml leaves out: pre and code in a monospace face, del
 * and strike struck through, hr as a line break.
 */
class HtmlTagHandler implements Html.TagHandler {

    private static final Pattern PRE = Pattern.compile("(?is)(<pre[^>]*>)(.*?)(</pre>)");

    private TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Keeps the line breaks and spaces of pre blocks, which Html.fromHtml would collapse.
     */
    public String preprocess(String html) {
        if (html == null) {
            return "";
        }
        Matcher matcher = PRE.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String body = matcher.group(2)
                    .replace("\r", "")
                    .replace("\n", "<br>")
                    .replace("  ", "&nbsp;&nbsp;");
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + body + matcher.group(3)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        switch (name) {
            case "pre":
            case "code":
                mark(opening, output, Monospace.class, new Monospace());
                break;
            case "del":
            case "strike":
            case "s":
                mark(opening, output, Struck.class, new Struck());
                break;
            case "hr":
                if (opening) {
                    output.append('\n');
                }
                break;
            default:
                break;
        }
    }

    /**
     * On the opening tag a zero-length marker is placed; on the closing tag the marker is
     * replaced by a span over the text between the two.
     */
    private static <T> void mark(boolean opening, Editable output, Class<T> kind, Object marker) {
        int length = output.length();
        if (opening) {
            output.setSpan(marker, length, length, Spanned.SPAN_MARK_MARK);
            return;
        }
        T[] marks = output.getSpans(0, length, kind);
        if (marks.length == 0) {
            return;
        }
        T last = marks[marks.length - 1];
        int start = output.getSpanStart(last);
        output.removeSpan(last);
        if (start < length) {
            Object span = last instanceof Monospace
                    ? new TypefaceSpan("monospace")
                    : new StrikethroughSpan();
            output.setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class Monospace {
    }

    private static class Struck {
    }
}
