/*
 * Floating-window playback controls: inflates a layout with close, play and skip buttons and
 * routes every click through one onClick. Close stops the floating window and releases players
 * through the VideoPlayerManager singleton, play toggles playback on the attached ControlWrapper,
 * and skip opens the activity class the manager holds. Play-state numbers decide whether the play
 * button or the loading bar is shown, and the show/hide callback animates the play button. attach
 * must run before the play button is tapped or state 7 arrives, since both use the controller.
 */
package com.core.video.videocontroller.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.R;
import com.core.video.videoplayer.controller.ControlComponent;
import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.manager.VideoPlayerManager;

public class PipControlView extends FrameLayout implements View.OnClickListener, ControlComponent {
    /**
     * Set only by attach; null until then.
     */
    private ControlWrapper controller;
    private final ImageView startPlayButton;
    private final ProgressBar loadingBar;

    /**
     * All three constructors do the same work: inflating with attachToRoot true adds the layout's
     * views as children of this FrameLayout, so the findViewById calls below find them and this
     * view handles all three clicks.
     */
    public PipControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_float_controller, this, true);
        startPlayButton = findViewById(R.id.start_play);
        loadingBar = findViewById(R.id.loading);
        ImageView closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        // The skip button is not kept in a field because only its click is used.
        findViewById(R.id.btn_skip).setOnClickListener(this);
    }

    public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_float_controller, this, true);
        startPlayButton = findViewById(R.id.start_play);
        loadingBar = findViewById(R.id.loading);
        ImageView closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
    }

    public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_float_controller, this, true);
        startPlayButton = findViewById(R.id.start_play);
        loadingBar = findViewById(R.id.loading);
        ImageView closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        startPlayButton.setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_close) {
            // 释放
            VideoPlayerManager.getInstance().stopFloatWindow();
            VideoPlayerManager.getInstance().releaseAll();
        } else if (viewId == R.id.start_play) {
            controller.togglePlay();
        } else if (viewId == R.id.btn_skip) {
            // Skip does nothing when the manager has no activity class set.
            if (VideoPlayerManager.getInstance().getActivityClass() == null)
                return;
            Intent intent = new Intent(getContext(), VideoPlayerManager.getInstance().getActivityClass());
            // getContext() here need not be an Activity, and starting an activity from a
            // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }}

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        controller = controlWrapper;
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onVisibilityChanged(boolean visibility, Animation anim) {
        // Each branch returns early when the button is already in the target state, so the
        // animation runs only on an actual show or hide change.
        if (visibility) {
            if (startPlayButton.getVisibility() == View.VISIBLE)
                return;
            startPlayButton.setVisibility(View.VISIBLE);
        } else {
            if (startPlayButton.getVisibility() == View.GONE)
                return;
            startPlayButton.setVisibility(View.GONE);
        }
        startPlayButton.startAnimation(anim);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only the play button, its selected flag and the loading bar are driven here; states not
        // listed leave everything unchanged. For example state 4 leaves the button visible and
        // unselected with no spinner, while state 6 hides the button and shows the spinner.
        switch (playState) {
            case 3:
                startPlayButton.setSelected(true);
                startPlayButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                break;
            case 0:
            case 4:
                startPlayButton.setSelected(false);
                startPlayButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                break;
            case 6:
            case 1:
                startPlayButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                startPlayButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                break;
            case -1:
                loadingBar.setVisibility(View.GONE);
                startPlayButton.setVisibility(View.GONE);
                // bringToFront raises this view above its siblings in the parent so it is not
                // covered in this state.
                bringToFront();
                break;
            case 7:
                startPlayButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                // State 7 hides both views but syncs the selected flag with
                // controller.isPlaying(), so it needs attach to have run.
                startPlayButton.setSelected(controller.isPlaying());
                break;
            case 5:
                bringToFront();
                break;
        }
    }

    /**
     * The floating controls ignore play mode, lock and progress changes.
     */
    @Override
    public void onPlayerStateChanged(int playMode) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public View getView() {
        return this;
    }
}
