package com.core.engine.richtext.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.core.engine.richtext.LinkClickListener;

import java.util.List;

/**
 * Click on an image: with a link around the image the link is opened, otherwise the image list is
 * handed over with this image's index.
 */
public class ImageClickSpan extends ClickableSpan {

    private final Context context;
    private final List<String> imageUrls;
    private final int index;
    private final String url;
    private LinkClickListener clickListener;

    public ImageClickSpan(Context context, List<String> imageUrls, int index) {
        this(context, imageUrls, index, null);
    }

    public ImageClickSpan(Context context, List<String> imageUrls, int index, String url) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.index = index;
        this.url = url;
    }

    public void setClickListener(LinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener == null) {
            return;
        }
        if (url != null) {
            clickListener.onUrlClick(context, url);
        } else {
            clickListener.onImageClick(context, imageUrls, index);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Images keep their look: no link colour, no underline.
    }
}
