/*
 * Makes a container that the user can pick up with a short press and drag around the screen. When
 * it is attached it is placed at one of seven anchor points plus an offset, with the position
 * clamped inside the screen. onInterceptTouchEvent starts a 100 ms timer on each press; a move
 * past the touch slop before it fires cancels it and leaves the gesture to the children. Once the
 * timer sets dragging, MOVE events are intercepted and go to onTouchEvent, which moves the view
 * and on release flings it to the nearer side edge.
 */
package com.video.cotton.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.video.cotton.R;

public class DraggableLayout extends FrameLayout {

    /**
     * Read from the gravity_mode attribute; any value outside 1 to 6 falls to the top-left case in
     * alignToAnchor.
     */
    private int alignment = 4; // 初始对齐方式（1居左，2底左，3顶右，4居右，5底右，6居中，其他为顶左）
    /**
     * Pixel offsets added to the anchor point before clamping, read as dimensions from the
     * offset_x and offset_y attributes.
     */
    private float offsetX = 0, offsetY = 0;
    /**
     * Raw screen position at the previous step, used both for the slop test and as the base for
     * each drag delta.
     */
    private float lastX, lastY;
    /**
     * Latest raw position, kept so the press runnable can start the drag from where the finger is
     * when it fires.
     */
    private float rawX, rawY;
    private boolean moved = false;
    private boolean dragging = false;
    private int touchSlop;
    private int screenWidth, screenHeight;
    private VelocityTracker velocityTracker;
    /**
     * Bound to the main looper so the press runnable runs on the UI thread alongside the touch
     * callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pressRunnable;

    public DraggableLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DraggableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Screen size is read once here, so the clamps and edge snapping use the size the display
        // had at construction.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DraggableLayout);
            alignment = ta.getInt(R.styleable.DraggableLayout_gravity_mode, 4);
            offsetX = ta.getDimension(R.styleable.DraggableLayout_offset_x, 0);
            offsetY = ta.getDimension(R.styleable.DraggableLayout_offset_y, 0);
            ta.recycle();
        }
        // 按住一段时间后进入拖拽状态
        pressRunnable = () -> {
            // lastX and lastY are reset to the current finger position so the first dragged MOVE
            // does not jump by the distance moved during the wait.
            dragging = true;
            lastX = rawX;
            lastY = rawY;
            animate().scaleX(0.9f).scaleY(0.9f).alpha(0.7f).setDuration(120).start();
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting waits for layout so getWidth and getHeight are known; alignToAnchor posts once
        // more before it reads them.
        post(this::alignToAnchor);
    }

    private void alignToAnchor() {
        post(() -> {
            float targetX = 0, targetY = 0;
            switch (alignment) {
                case 1: // 居左
                    targetX = 0;
                    targetY = (screenHeight - getHeight()) / 2f;
                    break;
                case 2: // 底左
                    targetX = 0;
                    targetY = screenHeight - getHeight();
                    break;
                case 3: // 顶右
                    targetX = screenWidth - getWidth();
                    targetY = 0;
                    break;
                case 4: // 居右
                    targetX = screenWidth - getWidth();
                    targetY = (screenHeight - getHeight()) / 2f;
                    break;
                case 5: // 底右
                    targetX = screenWidth - getWidth();
                    targetY = screenHeight - getHeight();
                    break;
                case 6: // 居中
                    targetX = (screenWidth - getWidth()) / 2f;
                    targetY = (screenHeight - getHeight()) / 2f;
                    break;
                default: // 顶左
                    targetX = 0;
                    targetY = 0;
                    break;
            }
            targetX += offsetX;
            targetY += offsetY;
            // 边界限制
            targetX = Math.max(0, Math.min(targetX, screenWidth - getWidth()));
            targetY = Math.max(0, Math.min(targetY, screenHeight - getHeight()));
            setX(targetX);
            setY(targetY);
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw coordinates are screen-relative, so they stay stable while setX and setY move this
        // view under the finger.
        rawX = ev.getRawX();
        rawY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                moved = false;
                lastX = rawX;
                lastY = rawY;
                // A press held 100 ms without passing the slop check turns into a drag.
                handler.postDelayed(pressRunnable, 100);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(rawX - lastX);
                float dy = Math.abs(rawY - lastY);
                // Moving beyond the slop before the timer fires means a scroll or tap on a child,
                // so the pending drag start is dropped.
                if (!dragging && (dx > touchSlop || dy > touchSlop)) {
                    // 不是长按拖拽，允许子 view 处理
                    handler.removeCallbacks(pressRunnable);
                }
                if (dragging) {
                    // 拦截事件，子 view 不再处理
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancelling here keeps a quick tap from switching on dragging after the finger
                // has lifted.
                handler.removeCallbacks(pressRunnable);
                if (dragging) {
                    animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(120).start();
                    dragging = false;
                }
                break;
        }
        // 默认不拦截，滚动等事件可以正常传递
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                // Returning true on DOWN makes this view the target for the rest of the gesture
                // when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // 不是长按拖拽，不消费事件
                    return false;
                }
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                // The view moves by the raw finger delta since the last event: at x 100 and a
                // finger move of 30 px, newX is 130 before clamping.
                float newX = getX() + (rawX - lastX);
                float newY = getY() + (rawY - lastY);
                // 边界限制
                newX = Math.max(0, Math.min(newX, screenWidth - getWidth()));
                newY = Math.max(0, Math.min(newY, screenHeight - getHeight()));
                setX(newX);
                setY(newY);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(pressRunnable);
                float targetEdgeX = getX();
                if (velocityTracker != null) {
                    // 1000 gives the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    // The release point is projected 0.15 s ahead: at x 600 with -3000 px/s,
                    // predictedX is 150, below half of a 1080 px screen, so the view snaps to x 0.
                    float predictedX = getX() + velocityX * 0.15f;
                    targetEdgeX = predictedX < screenWidth / 2f ? 0 : screenWidth - getWidth();
                    velocityTracker.recycle();
                    velocityTracker = null;
                } else {
                    targetEdgeX = getX() < screenWidth / 2f ? 0 : screenWidth - getWidth();
                }
                // Only x is animated; y stays where the drag left it.
                animate().x(targetEdgeX).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
                animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(120).start();
                moved = false;
                dragging = false;
                break;
        }
        return true;
    }
}
