/*
 * Supplies the media player factory hook with Ali players: createMediaPlayer delegates to
 * createPlayer, which builds a new AliMediaPlayer from the given context on every call.
 */
package com.core.video.ali;

import android.content.Context;

import com.core.video.videoplayer.player.BaseMediaPlayer;
import com.core.video.videoplayer.player.MediaPlayerFactory;

public class PlayerFactory extends MediaPlayerFactory {
    @Override
    public BaseMediaPlayer createMediaPlayer(Context context) {
        return createPlayer(context);
    }

    public static PlayerFactory create() {
        return new PlayerFactory();
    }

    public AliMediaPlayer createPlayer(Context context) {
        return new AliMediaPlayer(context);
    }
}
