/*
 * Contract for an image source: loadImage reports its outcome through ImageLoadCallback as a
 * bitmap or a failure, and the other methods supply placeholder, error drawable, width limit and
 * cache flag.
 */
package com.core.engine.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageLoader {

    /**
     * 加载图片的方法
     * @param source 资源
     * @param callback 回调
     */
    void loadImage(String source, ImageLoadCallback callback);

    Drawable getPlaceholder();

    Drawable getErrorImage();

    int getMaxWidth();

    boolean isCached();

    /**
     * 图片加载回调接口
     */
    interface ImageLoadCallback {
        void onSuccess(Bitmap bitmap);
        void onFailure();
    }
}
