package com.core.engine.richtext.span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.core.engine.richtext.ImageGetterImpl;

/**
 * ImageSpan over a drawable that may change size once its picture has loaded; keeps the image's
 * source when the drawable carries one.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable, sourceOf(drawable), ALIGN_BASELINE);
    }

    private static String sourceOf(Drawable drawable) {
        return drawable instanceof ImageGetterImpl.UrlDrawable
                ? ((ImageGetterImpl.UrlDrawable) drawable).getSource()
                : null;
    }
}
