/*
 * A seek bar view that draws a track, a thin marker at each recorded buffer position, a filled
 * span up to the current progress and a round thumb, and turns touches into progress values.
 * onSizeChanged derives barLeft, barWidth, barTop and thumbRadius, and both onDraw and the touch
 * path use them; until it runs they are all zero. A touch down either grabs the thumb or jumps to
 * the touched spot. Moves seek only while the thumb is grabbed, and up or cancel ends tracking,
 * with each stage reported to an optional listener. Progress, maximum, buffer points and drag
 * state are saved to and restored from a Bundle.
 */
package com.core.video.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.core.video.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 自定义进度条
 * 支持多缓冲点显示和拖拽交互
 */
public class CustomProgressBar extends View {
    // 进度相关属性
    private int progress = 0;
    private int maxProgress = 0;
    /**
     * Kept in insertion order with duplicates dropped; addBufferPoint only admits values from 0 to
     * the maxProgress current at that time.
     */
    private LinkedHashSet<Integer> bufferPoints;
    private ProgressChangeListener progressListener = null;
    /**
     * Set only between a down that lands on the thumb and the next up or cancel; while set, onDraw
     * and onSizeChanged leave thumbX where the finger put it.
     */
    private boolean isDragging = false;
    /**
     * Refilled from bufferPoints on every onDraw so each frame reuses one set instead of
     * allocating.
     */
    private final LinkedHashSet<Integer> drawBufferPoints = new LinkedHashSet<>(); // 预分配对象

    // 视觉元素尺寸
    private float barHeight;
    private float barWidth;
    private float thumbRadius;

    // 坐标计算
    private float barLeft;
    private float barRight;
    private float barTop;
    private float thumbX;
    /**
     * X of the last touch that moved the thumb; later moves of 0.5 px or less from it are ignored.
     */
    private float lastTouchX;

    // 画笔对象
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint bufferPaint;
    private Paint thumbPaint;

    public CustomProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // 背景条画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0x3CFFFACD);

        // 进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(getResources().getColor(R.color.dkplayer_theme_color));

        // 缓冲画笔
        bufferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bufferPaint.setColor(0xffffffff);

        // 滑块画笔
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(getResources().getColor(R.color.dkplayer_theme_color));

        maxProgress = 100;
        progress = 0;
        bufferPoints = new LinkedHashSet<>();
    }

    public int getMaxProgress() {
        return maxProgress;
    }


    // 接口定义
    public interface ProgressChangeListener {
        void onProgressChanged(int progress, boolean fromUser);

        void onStartTracking(int progress);

        void onStopTracking(int progress);
    }

    /**
     * 追加缓冲位置（允许连续添加多个不同位置）
     *
     * @param position 缓冲结束位置（绝对进度值）
     */
    public void addBufferPoint(int position) {
        // Out-of-range or repeated positions change nothing and skip the redraw, e.g. with max 100
        // both 120 and -1 are dropped.
        if (position < 0 || position > maxProgress) return;
        if (!bufferPoints.contains(position)) {
            bufferPoints.add(position);
            invalidate(); // 触发重绘
        }
    }

    /**
     * 清空所有缓冲点
     */
    public void clearBufferPoints() {
        bufferPoints.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算滑块半径和条形高度（dp转px）
        thumbRadius = Math.min((float) h / 2, dpToPx(getContext(), 8));
        barHeight = Math.min(thumbRadius / 4, dpToPx(getContext(), 3));

        // 设置绘制区域
        barWidth = w - thumbRadius * 2;
        barLeft = thumbRadius;
        barRight = w - thumbRadius;
        barTop = (h - barHeight) / 2;

        // 初始化滑块位置
        if (!isDragging) {
            thumbX = progressToX(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制背景条
        canvas.drawRect(barLeft, barTop, barRight, barTop + barHeight, backgroundPaint);

        // 绘制缓冲区块（遍历所有缓冲点）
        drawBufferPoints.clear();
        drawBufferPoints.addAll(bufferPoints);
        if (!drawBufferPoints.isEmpty()) {
            for (Integer position : drawBufferPoints) {
                // Position as a fraction of max along the track; with max 100 and width 367,
                // position 50 lands at barLeft + 183.5.
                float bufferEndX = barLeft + (position / (float) maxProgress) * barWidth;
                // 绘制缓冲竖条（宽度5px）
                canvas.drawRect(bufferEndX - 2.5f, barTop, bufferEndX + 2.5f, barTop + barHeight, bufferPaint);
            }
        }

        // 绘制进度条
        float progressEndX = barLeft + (progress / (float) maxProgress) * barWidth;
        canvas.drawRect(barLeft, barTop, progressEndX, barTop + barHeight, progressPaint);

        // 更新并绘制滑块
        if (!isDragging) {
            thumbX = barLeft + (progress / (float) maxProgress) * barWidth;
        }
        canvas.drawCircle(thumbX, (float) getHeight() / 2, thumbRadius, thumbPaint);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        // These keys must match the ones read back in onRestoreInstanceState.
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("progress", progress);
        state.putInt("max", maxProgress);
        state.putIntegerArrayList("buffer_points", new ArrayList<>(bufferPoints));
        state.putBoolean("is_dragging", isDragging);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            progress = bundle.getInt("progress");
            maxProgress = bundle.getInt("max");
            bufferPoints = new LinkedHashSet<Integer>(bundle.getIntegerArrayList("buffer_points"));
            isDragging = bundle.getBoolean("is_dragging");
            // Asks for a new layout pass after the fields have been replaced.
            requestLayout(); // 重新布局
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches, so they fall through to the parent.
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            // 触摸按下事件
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                isDragging = isThumbHit(lastTouchX); // 判断是否点中滑块
                if (isDragging) {
                    // 拖动中，通知父视图不要拦截此事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 未点中滑块，立即更新到点击位置
                    seekToX(event.getX());
                }
                // Sent on every down, whether the thumb was grabbed or the bar jumped.
                if(progressListener != null){
                    progressListener.onStartTracking(progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) return false;

                // 滑动距离过小时忽略
                if (Math.abs(event.getX() - lastTouchX) > 0.5f) {
                    seekToX(event.getX());
                    lastTouchX = event.getX();
                    if(progressListener != null){
                        progressListener.onProgressChanged(progress, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // Clearing the flag makes onDraw derive thumbX from progress again.
                    isDragging = false;
                    // 拖动结束，允许父视图继续处理事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if(progressListener != null){
                    progressListener.onStopTracking(progress);
                }
                return true;
        }
        return false;
    }

    /**
     * 将触摸X坐标转换为进度并更新
     */
    private void seekToX(float x) {
        // 限制滑块在有效范围内
        float newThumbX = Math.max(x, barLeft);
        newThumbX = Math.min(newThumbX, barRight);
        thumbX = newThumbX;
        progress = xToProgress(thumbX);
        invalidate();
    }


    /**
     * 设置进度（程序主动修改）
     * @param progress 0~maxProgress之间的整数
     */
    public void setProgress(int progress){
        // 限制进度范围
        int validProgress = Math.max(0, Math.min(maxProgress, progress));
        this.progress = validProgress;

        // 通知监听
        if (progressListener != null) {
            progressListener.onProgressChanged(validProgress, false);
        }
        invalidate();
    }

    /**
     * 设置最大进度
     * @param maxProgress 最大进度值（应为正整数）
     */
    public void setMaxProgress(int maxProgress) {
        // Stored as given; current progress and buffer points are not re-clamped here.
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * 判断是否点中滑块（扩大点击区域）
     */
    private boolean isThumbHit(float x) {
        // 点击区域为滑块半径的1.5倍
        float touchRadius = thumbRadius * 1.5f;
        // Only x is tested, within 1.5 radii each side: a radius of 16.5 accepts touches within
        // 24.75 px of thumbX at any height.
        return x >= thumbX - touchRadius && x <= thumbX + touchRadius;
    }

    public void setOnProgressChangeListener(ProgressChangeListener listener) {
        this.progressListener = listener;
    }

    // 工具方法：progress转X坐标
    private float progressToX(int progress) {
        return barLeft + (progress / (float) maxProgress) * barWidth;
    }

    // 工具方法：X坐标转progress
    private int xToProgress(float x) {
        // The cast truncates; x = 200 with barLeft 16.5, width 367 and max 100 gives 183.5 / 367 ×
        // 100 = 50.
        int temp = (int) ((x - barLeft) / barWidth * maxProgress);
        // 限制进度在有效范围内
        temp = Math.min(Math.max(temp, 0), maxProgress);
        return temp;
    }

    // 工具方法：dp转px
    private static float dpToPx(Context context, float dp) {
        // The 0.5 is added to the float result, so 8dp at density 2 yields 16.5 rather than 16.
        return (dp * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}
