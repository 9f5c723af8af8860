package com.core.engine.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Html.ImageGetter for RichText: each img gets a drawable at once (the loader's placeholder) whose
 * picture is swapped in when the ImageLoader delivers it, scaled down to the text width.
 */
public class ImageGetterImpl implements Html.ImageGetter {

    private TextView textView;
    private ImageLoader imageLoader;
    private Map<Integer, String> imageLinks = new HashMap<>();

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Link targets of the images wrapped in an a tag, keyed by the image's order in the HTML.
     */
    public void setImageLinks(Map<Integer, String> imageLinks) {
        this.imageLinks = imageLinks == null ? new HashMap<Integer, String>() : imageLinks;
    }

    /**
     * The link around image [index], or null when the image is not inside a link.
     */
    public String getImageLink(int index) {
        return imageLinks.get(index);
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable drawable = new UrlDrawable(source);
        if (imageLoader == null) {
            return drawable;
        }
        drawable.setInner(imageLoader.getPlaceholder(), maxWidth());
        imageLoader.loadImage(source, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (textView == null) {
                    return;
                }
                drawable.setInner(new BitmapDrawable(textView.getResources(), bitmap), maxWidth());
                refresh();
            }

            @Override
            public void onFailure() {
                drawable.setInner(imageLoader.getErrorImage(), maxWidth());
                refresh();
            }
        });
        return drawable;
    }

    private int maxWidth() {
        int width = imageLoader != null ? imageLoader.getMaxWidth() : 0;
        if (width <= 0 && textView != null) {
            width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        if (width <= 0 && textView != null) {
            width = textView.getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }

    /**
     * Sets the text again so the layout measures the image spans with their new size.
     */
    private void refresh() {
        if (textView != null) {
            textView.post(() -> textView.setText(textView.getText()));
        }
    }

    /**
     * Drawable that shows whichever picture is current for its source.
     */
    public static class UrlDrawable extends Drawable {
        private final String source;
        private Drawable inner;

        UrlDrawable(String source) {
            this.source = source;
            setBounds(0, 0, 0, 0);
        }

        public String getSource() {
            return source;
        }

        void setInner(Drawable drawable, int maxWidth) {
            inner = drawable;
            if (drawable == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) {
                width = maxWidth > 0 ? maxWidth : 1;
                height = width / 2;
            } else if (maxWidth > 0 && width > maxWidth) {
                height = (int) ((long) height * maxWidth / width);
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) {
                inner.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (inner != null) {
                inner.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
