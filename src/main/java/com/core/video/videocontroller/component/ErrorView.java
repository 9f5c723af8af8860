/*
 * Error cover for the player, hidden until the controller reports play state -1. It then comes to
 * the front and every registered VideoControlListener gets onError. Its button hides the cover,
 * calls onRetry on each listener and then calls controlWrapper.replay(false). Play state 0 hides
 * the cover, and other states leave it as it is.
 */
package com.core.video.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.R;
import com.core.video.videocontroller.VideoControlListener;
import com.core.video.videoplayer.controller.ControlComponent;
import com.core.video.videoplayer.controller.ControlWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown on a playback error: retry replays from the saved position and tells the listeners.
 */
public class ErrorView extends LinearLayout implements ControlComponent {
    private ControlWrapper controlWrapper;
    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private final List<VideoControlListener> listeners = new ArrayList<>();

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_error_view, this, true);
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            setVisibility(GONE);
            // Listeners hear of the retry before replay starts.
            for (VideoControlListener listener : listeners) listener.onRetry();
            controlWrapper.replay(false);
        });
        // Taps on the cover don't reach the views below.
        setClickable(true);
    }

    public void setVodControlListener(VideoControlListener listener) {
        // Adds to the list rather than replacing; null is ignored.
        if (listener != null) listeners.add(listener);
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
        // Only -1 shows the cover and only 0 hides it; other states leave it unchanged, so a shown
        // error stays until a retry or state 0.
        if (playState == -1) {
            bringToFront();
            setVisibility(VISIBLE);
            for (VideoControlListener listener : listeners) listener.onError();
        } else if (playState == 0) {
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
