package com.core.video.videoplayer.player;

/**
 * Holds the global PlayerConfig and the user's consent to play on a mobile network.
 */
public class PlayerManager {
    private static PlayerConfig config;
    private static final PlayerManager INSTANCE = new PlayerManager();
    private boolean playOnMobileNetwork;

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void setConfig(PlayerConfig playerConfig) {
        config = playerConfig;
    }

    /** The config set by setConfig, or the defaults when none was set. */
    public static synchronized PlayerConfig getConfig() {
        if (config == null) config = PlayerConfig.newBuilder().build();
        return config;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    public boolean isPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }
}
