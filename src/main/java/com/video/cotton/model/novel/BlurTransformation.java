/*
 * Hooks BlurHelper into Glide as a bitmap transformation, blurring each image at a fixed radius of
 * 20 and scaling it to Glide's requested width and height.
 */
package com.video.cotton.model.novel;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private final Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        // 20 stays within the intrinsic blur's limit of 25; the cache key written in
        // updateDiskCacheKey ends in the same value.
        float radius = 20f; // 模糊半径
        // BlurHelper模糊Bitmap 参数(上下文，要模糊的bitmap，模糊的半径，输出的宽，输出的高)
        return BlurHelper.getInstance().blur(context, toTransform, radius, outWidth,
                outHeight);
    }

    /**
     * The key string holds the class name and the radius, so disk-cached blurred images stay apart
     * from untransformed ones.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        //写入缓存标识
        messageDigest.update("com.video.cotton.model.novel.BlurTransformation.20".getBytes(Key.CHARSET));
    }
}
