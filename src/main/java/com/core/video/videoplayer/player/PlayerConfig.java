/*
 * Holds global player settings that are fixed once built: the Builder gathers them, build copies
 * them into final fields, and BaseVideoView reads them through PlayerManager.getConfig.
 * getPlayerFactory falls back to ExoPlayerFactory's shared instance when no factory was set.
 */
package com.core.video.videoplayer.player;

import com.core.video.exo.ExoPlayerFactory;

/**
 * Global player settings, set once through PlayerManager.setConfig.
 */
public class PlayerConfig {
    /**
     * Copied from the builder's field, which starts false.
     */
    public final boolean isDebug;
    /**
     * Read by each BaseVideoView constructor as the starting looping value.
     */
    public final boolean looping;
    /** Engine factory for views that are not given one; null means ExoPlayerFactory. */
    public final MediaPlayerFactory playerFactory;

    private PlayerConfig(Builder builder) {
        this.isDebug = builder.isDebug;
        this.looping = builder.looping;
        this.playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public MediaPlayerFactory getPlayerFactory() {
        // The fallback is looked up on every call, not stored in playerFactory.
        return playerFactory != null ? playerFactory : ExoPlayerFactory.instance();
    }

    public static final class Builder {
        private boolean isDebug;
        private boolean looping;
        private MediaPlayerFactory playerFactory;

        public Builder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public Builder setPlayerFactory(MediaPlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        /**
         * Values are copied, so changing the builder afterwards leaves the built config as it was.
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
