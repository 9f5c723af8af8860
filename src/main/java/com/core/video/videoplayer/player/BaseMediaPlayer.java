package com.core.video.videoplayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * The engine contract that BaseVideoView drives. An engine reports what happens through
 * playerEventListener; BaseVideoView turns those reports into play states.
 */
public abstract class BaseMediaPlayer {

    /**
     * What an engine reports. onInfo uses the platform codes: 3 first frame rendered, 701 buffering
     * started, 702 buffering ended.
     */
    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    protected PlayerEventListener playerEventListener;

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.playerEventListener = playerEventListener;
    }

    /** Creates and sets up the engine; called once before any source is set. */
    public abstract void prepare();

    public abstract void setDataSource2(String path, Map<String, String> headers);

    public abstract void setDataSourceFd(AssetFileDescriptor fd);

    public abstract void start2();

    public abstract void pause2();

    public abstract void prepareAsync2();

    public abstract void reset2();

    public abstract boolean isPlaying2();

    public abstract void seekTo2(long time);

    public abstract void release();

    public abstract long getCurrentPosition2();

    public abstract long getDuration2();

    public abstract int getBufferPercent();

    public abstract void setSurface2(Surface surface);

    public abstract void setDisplay2(SurfaceHolder holder);

    public abstract void setVolume2(float v1, float v2);

    public abstract void setLooping2(boolean isLooping);

    public abstract void setSpeed2(float speed);

    public abstract float getSpeed2();

    /** Download speed in bytes per second, where the engine knows it. */
    public abstract long getTcpSpeed2();
}
