package com.core.video.exo;

import android.content.Context;

import com.core.video.videoplayer.player.BaseMediaPlayer;
import com.core.video.videoplayer.player.MediaPlayerFactory;

/**
 * The default engine factory. ExoPlayer is not part of this build, so the engine it makes plays
 * on the platform's android.media.MediaPlayer.
 */
public class ExoPlayerFactory extends MediaPlayerFactory {
    private static final ExoPlayerFactory INSTANCE = new ExoPlayerFactory();

    public static ExoPlayerFactory instance() {
        return INSTANCE;
    }

    public static ExoPlayerFactory create() {
        return new ExoPlayerFactory();
    }

    @Override
    public BaseMediaPlayer createMediaPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
