/*
 * Clickable text span that passes its URL and the context it was built with to a LinkClickListener
 * on tap. Until a listener is set, taps do nothing.
 */
package com.core.engine.richtext.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.core.engine.richtext.LinkClickListener;

/**
 * Click on a link: the URL goes to the listener.
 */
public class LinkClickSpan extends ClickableSpan {

    private final Context context;
    private final String url;
    private LinkClickListener clickListener;

    public LinkClickSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setClickListener(LinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onUrlClick(context, url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the link colour from the superclass and only turns off the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
