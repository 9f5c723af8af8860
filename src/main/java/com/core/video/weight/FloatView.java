/*
 * A draggable mini-window container that sets itself up as a translucent overlay window 250dp wide
 * with a 16:9 height. The constructor offsets give the starting window position. From the first
 * press on, offsetX and offsetY instead hold where inside the view the finger went down, so the
 * window follows the finger without jumping. onInterceptTouchEvent records the press and claims
 * the gesture once it passes the touch slop, after which onTouchEvent moves the window on each
 * move. dismiss removes the view from the WindowManager.
 */
package com.core.video.weight;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.core.video.R;
import com.core.video.videoplayer.util.PlayerUtils;

/**
 * 小窗View
 */
public class FloatView extends FrameLayout {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Raw screen coordinates of the press, used only for the touch-slop test.
     */
    private int touchDownRawX, touchDownRawY;//首次按下
    /**
     * Starting window x at construction; after a press, the press x inside the view.
     */
    private int offsetX;//View内X位置
    /**
     * Starting window y at construction; after a press, the press y inside the view plus the
     * status bar height.
     */
    private int offsetY;//View内Y位置

    public FloatView(Context context, int offsetX, int offsetY) {
        super(context);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_float_window_background);
        int dp = PlayerUtils.dp2px(getContext(), 1);
        setPadding(dp, dp, dp, dp);
        initLayoutParams();
    }

    private void initLayoutParams() {
        windowManager = PlayerUtils.getWindowManager(getContext().getApplicationContext());
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The window never takes input focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.FloatWindowAnimation;
        // Start and top gravity make x and y offsets from the top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        //小窗View的宽度固定为250dp，高度按照16:9进行设置
        int w = PlayerUtils.dp2px(getContext(), 250);
        layoutParams.width = w;
        // Integer math: if 250dp is 500 px, the height is 500 × 9 / 16 = 281.
        layoutParams.height = w * 9 / 16;
        layoutParams.x = offsetX;
        layoutParams.y = offsetY;
    }


    public boolean dismiss() {
        if (windowManager != null) {
            // When isAttachedToWindow is available it decides the result; otherwise removal
            // happens only with a parent, true is returned even without one, and a thrown
            // exception yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(this);
                    return true;
                }
                return false;
            } else {
                try {
                    if (getParent() != null) {
                        windowManager.removeViewImmediate(this);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean isMove = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownRawX = (int) ev.getRawX();
                touchDownRawY = (int) ev.getRawY();
                offsetX = (int) ev.getX();
                // The status bar height folded in here is subtracted from every window y computed
                // in onTouchEvent.
                offsetY = (int) (ev.getY() + PlayerUtils.getStatusBarHeight(this.getContext()));
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = Math.abs(ev.getRawX() - touchDownRawX);
                float distanceY = Math.abs(ev.getRawY() - touchDownRawY);
                // Children keep receiving events until the finger passes the slop on either axis;
                // then this view takes the gesture.
                isMove = (distanceX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) || (distanceY > ViewConfiguration.get(getContext()).getScaledTouchSlop());
                break;
        }
        return isMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int moveRawX = (int) event.getRawX();
            int moveRawY = (int) event.getRawY();
            // Example: a press at (40, 30) with a 50 px status bar gives offsets (40, 80), so the
            // finger at raw (300, 500) puts the window at (260, 420).
            layoutParams.x = moveRawX - offsetX;
            layoutParams.y = moveRawY - offsetY;
            windowManager.updateViewLayout(this, layoutParams);
        }
        return super.onTouchEvent(event);
    }
}
