/*
 * Bottom control bar for live playback, with a play/pause button, a refresh button that calls
 * replay with true, and a full-screen button, but no progress display. The controller calls attach
 * to hand it the ControlWrapper that every click goes through, then drives it by callbacks.
 * Visibility and lock changes show or hide it. Play states hide it or switch the play icon. The
 * screen mode selects the full-screen button and sets a cutout inset.
 */
package com.core.video.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.R;
import com.core.video.videoplayer.controller.ControlComponent;
import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.util.ActivityUtils;

/**
 * The bottom bar for live streams: play/pause, refresh (replay) and full screen; no seek bar.
 */
public class LiveControlView extends FrameLayout implements ControlComponent, View.OnClickListener {
    /**
     * Set by attach; click handling and the buffering cases read it, so attach has to run before
     * either.
     */
    private ControlWrapper controlWrapper;
    private final View bottomContainer;
    private final ImageView playButton;
    private final ImageView fullScreen;

    public LiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden and appears only when the controller reports its controls visible.
        setVisibility(GONE);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_live_control_view, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        fullScreen = findViewById(R.id.fullscreen);
        playButton.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        findViewById(R.id.iv_refresh).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            Activity activity = ActivityUtils.getActivity(getContext());
            controlWrapper.toggleFullScreen(activity);
        } else if (id == R.id.iv_play) {
            controlWrapper.togglePlay();
        } else if (id == R.id.iv_refresh) {
            controlWrapper.replay(true);
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) startAnimation(anim);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes follow the list in ControlComponent: idle, preparing, prepared, error, completed,
        // ad layer and casting hide the bar directly; playing shows the pause icon and paused the
        // play icon, with selected matching so a selector drawable can follow.
        switch (playState) {
            case 0:
            case 1:
            case 2:
            case -1:
            case 5:
            case 8:
            case 9:
                setVisibility(GONE);
                break;
            case 3:
                playButton.setSelected(true);
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case 4:
                playButton.setSelected(false);
                playButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case 6:
            case 7:
                // Buffering and buffered leave the icon alone and only sync selected with the
                // player's current state.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreen.setSelected(playerState == 11);
        // Full screen (11) with a cutout pads the bar's left edge by the cutout height; every
        // other case resets the padding to 0, so leaving full screen drops the inset.
        int padding = playerState == 11 && controlWrapper != null && controlWrapper.hasCutout()
                ? controlWrapper.getCutoutHeight() : 0;
        bottomContainer.setPadding(padding, 0, 0, 0);
    }

    /**
     * Live streams have no progress to show, so ticks are ignored.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar without animation and unlocking shows it; while locked the
        // controller skips components in visibility changes, so the bar stays hidden until unlock.
        onVisibilityChanged(!isLocked, null);
    }
}
