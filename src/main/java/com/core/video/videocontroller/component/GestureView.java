/*
 * Overlay for slide gestures on the player, with three panels: seek, brightness and volume. The
 * outer view is made visible only in onStartSlide, which also hides the controller, so updates
 * sent without it stay unseen. Each update shows exactly one panel through showOnly and fills it.
 * onStopSlide hides the panels and the overlay, and some play states hide the overlay mid-slide.
 */
package com.core.video.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.R;
import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.controller.GestureComponent;
import com.core.video.videoplayer.util.ActivityUtils;

/**
 * Shows what a slide on the player does: the seek target, the brightness or the volume.
 */
public class GestureView extends FrameLayout implements GestureComponent {
    private ControlWrapper controlWrapper;
    private final View proContainer;
    private final ImageView proIcon;
    private final TextView proText;
    private final TextView proTotal;
    private final View lightContainer;
    private final ProgressBar lightBar;
    private final ViewGroup voiceContainer;
    /**
     * Set through setLive; when true, position changes are ignored.
     */
    private boolean live;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_gesture_control_view, this, true);
        proContainer = findViewById(R.id.pro_container);
        proIcon = findViewById(R.id.pro_icon);
        proText = findViewById(R.id.pro_txt);
        proTotal = findViewById(R.id.pro_total);
        lightContainer = findViewById(R.id.light_container);
        lightBar = findViewById(R.id.light_bar);
        voiceContainer = findViewById(R.id.voice_container);
    }

    /** Live streams can't seek: a horizontal slide shows nothing. */
    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onStartSlide() {
        // Hides the controller's own views before the overlay shows.
        controlWrapper.hide();
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void onStopSlide() {
        // All panels are reset, so the next slide shows none until its first update picks one.
        proContainer.setVisibility(GONE);
        lightContainer.setVisibility(GONE);
        voiceContainer.setVisibility(GONE);
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Returns before showOnly, so no panel appears for a live stream.
        if (live) return;
        showOnly(proContainer);
        // Forward icon only when the target is past the current position; equal or earlier shows
        // rewind. Example: slide 65000, current 60000 shows forward.
        proIcon.setImageResource(slidePosition > currentPosition
                ? android.R.drawable.ic_media_ff : android.R.drawable.ic_media_rew);
        // Both times are formatted with ActivityUtils.stringForTime.
        proText.setText(ActivityUtils.stringForTime(slidePosition));
        proTotal.setText(ActivityUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        showOnly(lightContainer);
        // The percent is used unchanged as the bar's progress value.
        lightBar.setProgress(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        showOnly(voiceContainer);
        // The volume bar is found by type: every ProgressBar child of the container gets the
        // percent, and other children are left alone.
        for (int i = 0; i < voiceContainer.getChildCount(); i++) {
            View child = voiceContainer.getChildAt(i);
            if (child instanceof ProgressBar) ((ProgressBar) child).setProgress(percent);
        }
    }

    private void showOnly(View container) {
        // Exactly one panel ends up visible; passing any other view hides all three.
        proContainer.setVisibility(container == proContainer ? VISIBLE : GONE);
        lightContainer.setVisibility(container == lightContainer ? VISIBLE : GONE);
        voiceContainer.setVisibility(container == voiceContainer ? VISIBLE : GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // These five play states hide the whole overlay; any other state leaves it as it is.
        if (playState == 0 || playState == -1 || playState == 5 || playState == 8 || playState == 9) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
