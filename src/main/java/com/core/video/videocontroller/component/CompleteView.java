/*
 * Cover view for the player controller, hidden until the controller reports play state 5. It then
 * shows itself above its siblings. Its replay button restarts playback through the attached
 * ControlWrapper, and its second button leaves full screen. That exit button's visibility is set
 * by both onPlayStateChanged and onPlayerStateChanged.
 */
package com.core.video.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.R;
import com.core.video.videoplayer.controller.ControlComponent;
import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.util.ActivityUtils;

/**
 * Shown when playback completes: replay, and a way out of full screen.
 */
public class CompleteView extends FrameLayout implements ControlComponent {
    /**
     * Set by attach; both click handlers use it, so attach must come before any click.
     */
    private ControlWrapper controlWrapper;
    private final View stopFullScreen;

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(v -> controlWrapper.replay(true));
        stopFullScreen = findViewById(R.id.stop_fullscreen);
        stopFullScreen.setOnClickListener(v -> {
            if (controlWrapper.isFullScreen()) {
                Activity activity = ActivityUtils.getActivity(getContext());
                // Leaving full screen needs a live Activity; with none, or one that is finishing,
                // the click does nothing.
                if (activity != null && !activity.isFinishing()) controlWrapper.toggleFullScreen(activity);
            }
        });
        // Taps on the cover don't reach the controller below.
        setClickable(true);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 5) {
            setVisibility(VISIBLE);
            // Decided once, when the cover appears: the exit button shows only if the player is
            // full screen at that moment.
            stopFullScreen.setVisibility(controlWrapper.isFullScreen() ? VISIBLE : GONE);
            // Draws the cover over the other controller views.
            bringToFront();
        } else {
            // Every play state other than 5 hides the cover.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only player state 11 shows the exit button; any other state hides it, even while the
        // cover itself is hidden.
        stopFullScreen.setVisibility(playerState == 11 ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
