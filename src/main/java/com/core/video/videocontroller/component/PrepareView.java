/*
 * Overlay that carries a thumbnail, a start button, a loading spinner and a network-warning panel.
 * onPlayStateChanged decides which of these is visible: it hides the whole overlay for most
 * states, shows the spinner for state 1, the start button and thumbnail for state 0, and the
 * warning panel for state 8. The warning panel's button records in the PlayerManager singleton
 * that mobile-network playback is allowed and starts playback through the ControlWrapper given to
 * attach, and setClickStart can make the whole overlay a start trigger.
 */
package com.core.video.videocontroller.component;

import android.content.Context;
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
import com.core.video.videoplayer.player.PlayerManager;

public class PrepareView extends FrameLayout implements ControlComponent {
    private final ImageView thumbView;
    private final ImageView startPlayView;
    private final ProgressBar loadingView;
    private final FrameLayout netWarningLayout;
    /**
     * Null until attach; the warning button and the setClickStart listener both call start on it,
     * so attach must run before either is tapped.
     */
    private ControlWrapper controller;

    public PrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        // Identical in all three constructors. The warning is hidden first, the mobile-network
        // flag is set on the PlayerManager singleton, and only then is start called.
        findViewById(R.id.status_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netWarningLayout.setVisibility(View.GONE);
                PlayerManager.getInstance().setPlayOnMobileNetwork(true);
                controller.start();
            }
            });
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netWarningLayout.setVisibility(View.GONE);
                PlayerManager.getInstance().setPlayOnMobileNetwork(true);
                controller.start();
            }
        });
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netWarningLayout.setVisibility(View.GONE);
                PlayerManager.getInstance().setPlayOnMobileNetwork(true);
                controller.start();
            }
        });
    }

    /**
     * Opt-in: no constructor calls this, so the overlay body is not clickable unless a caller asks
     * for it; it replaces any click listener set earlier on this view.
     */
    public void setClickStart() {
        setOnClickListener(view -> controller.start());
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        controller = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean visibility, Animation anim) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Only the overlay itself is hidden; its children keep their last visibility,
                // which is why states 0 and 1 set the start button, spinner and warning panel
                // again.
                setVisibility(GONE);
                break;
            case 1:
                // Raised above sibling components before being shown so the spinner is not hidden
                // behind them.
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(View.GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                // No case hides the thumbnail, so once shown here it stays visible whenever the
                // overlay is.
                thumbView.setVisibility(VISIBLE);
                break;
            case 8:
                setVisibility(VISIBLE);
                // State 8 leaves the start button and spinner as they were; bringToFront on the
                // panel puts it above the thumbnail and buttons inside this FrameLayout.
                netWarningLayout.setVisibility(View.VISIBLE);
                netWarningLayout.bringToFront();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playMode) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
