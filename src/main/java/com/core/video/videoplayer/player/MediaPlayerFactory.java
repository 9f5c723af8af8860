package com.core.video.videoplayer.player;

import android.content.Context;

/**
 * Makes the engine that a BaseVideoView plays on. Each engine package has one
 * (ali.PlayerFactory, exo.ExoPlayerFactory).
 */
public abstract class MediaPlayerFactory {
    public abstract BaseMediaPlayer createMediaPlayer(Context context);
}
