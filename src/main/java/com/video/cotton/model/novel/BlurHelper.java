/*
 * Blurs a bitmap with RenderScript's intrinsic blur after scaling it to the requested output size,
 * reached through one lazily created shared instance. In blur, the scaled copy is the input, a
 * second copy receives the result, both are wrapped in Allocations, the intrinsic writes into the
 * output, the pixels are copied back, and then every RenderScript object is destroyed before the
 * bitmap is returned.
 */
package com.video.cotton.model.novel;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    private static BlurHelper instance;
    private BlurHelper() {}
    //提供一个全局静态方法, 这里采用双重检查 DCL 方式实现单例模式
    public static BlurHelper getInstance() {
        //先检查实例是否存在，如果不存在才进入下面的同步块
        if (instance == null) {
            //同步块，线程安全的创建实例
            synchronized (BlurHelper.class) {
                //再次检查实例是否存在，如果不存在才真正地创建实例
                if (instance == null) {
                    instance = new BlurHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The radius goes straight to setRadius, and ScriptIntrinsicBlur accepts only values above 0
     * and up to 25. Each call creates and tears down its own RenderScript context, so calls share
     * no native state.
     */
    public Bitmap blur(Context context,
                       Bitmap bitmapOriginal,
                       float radius,
                       int outWidth,
                       int outHeight) {
        // 缩小的图片
        Bitmap bitmapScale = Bitmap.createScaledBitmap(bitmapOriginal, outWidth, outHeight, false);
        // 需要返回的bitmap
        Bitmap bitmapResult = Bitmap.createBitmap(bitmapScale);

        // bitmapResult starts as a copy of the scaled bitmap, so it already has the right size and
        // config to back the output Allocation.
        RenderScript renderScript = RenderScript.create(context);
        // Native层操作模板, 代替二次for循环
        ScriptIntrinsicBlur blur =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        Allocation input = Allocation.createFromBitmap(renderScript, bitmapScale);
        // 定义模糊后的bitmap
        Allocation output = Allocation.createFromBitmap(renderScript, bitmapResult);
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        // The blur runs into the output Allocation, so copyTo is what actually puts the blurred
        // pixels into bitmapResult.
        output.copyTo(bitmapResult);
        // The Allocations, script and context are freed only after copyTo, because bitmapResult by
        // then holds its own pixels.
        input.destroy();
        output.destroy();
        blur.destroy();
        renderScript.destroy();
        return bitmapResult;
    }
}
