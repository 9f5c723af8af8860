package com.core.engine.richtext;

import android.content.Context;

import java.util.List;

/**
 * 链接点击事件监听器
 */
public interface LinkClickListener {
    /**
     * URL链接点击回调
     * @param context 上下文
     * @param url 点击的URL
     */
    void onUrlClick(Context context, String url);

    /**
     * RichText gives each ImageClickSpan the shared image list and that image's position in it.
     */
    void onImageClick(Context context,
                      List<String> imageUrls, int index);
}
