/*
 * Adapts the platform android.media.MediaPlayer to the BaseMediaPlayer engine contract, reporting
 * the player's callbacks to playerEventListener. prepare creates a fresh player and registers this
 * object for six callbacks, and release detaches them and drops the player. Most methods use
 * mediaPlayer without a null check, so prepare must run before setting a source, preparing,
 * starting or seeking. Calls that hit an illegal state report onError instead of throwing. The
 * buffer percent and the requested speed are kept in fields, so their getters answer without
 * asking the player.
 */
package com.core.video.exo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.core.video.videoplayer.player.BaseMediaPlayer;

import java.util.Map;

/**
 * Engine on android.media.MediaPlayer, forwarding its callbacks to playerEventListener.
 */
public class AndroidMediaPlayer extends BaseMediaPlayer implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * The application context when there is one, so an Activity passed in is not held for the
     * engine's lifetime.
     */
    private final Context appContext;
    private MediaPlayer mediaPlayer;
    /**
     * Last value from onBufferingUpdate; reset2 sets it back to 0 for the next source.
     */
    private int bufferPercent;
    /**
     * The last requested speed, kept even when the player refuses new playback params.
     */
    private float speed = 1f;

    public AndroidMediaPlayer(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void prepare() {
        // A new player on every prepare; the listeners registered here are the path of every event
        // to playerEventListener.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setDataSource2(String path, Map<String, String> headers) {
        try {
            Uri uri = Uri.parse(path);
            String scheme = uri.getScheme();
            boolean hasHeaders = headers != null && !headers.isEmpty();
            // content: and android.resource: URIs, and any request with headers, go through the
            // Context overload, which resolves the URI and sends the headers. A plain http URL
            // with no headers takes the string overload instead, and a file: URI is reduced to its
            // path first.
            if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme) || hasHeaders) {
                mediaPlayer.setDataSource(appContext, uri, headers);
            } else {
                // Plain paths, file: URIs and URLs without headers.
                mediaPlayer.setDataSource("file".equals(scheme) ? uri.getPath() : path);
            }
        } catch (Exception e) {
            // Any failure here, such as a bad path or the wrong player state, is reported as a
            // player error rather than thrown.
            playerEventListener.onError();
        }
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor fd) {
        try {
            // Offset and length limit reading to the asset's own bytes within the shared file
            // descriptor.
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void start2() {
        try {
            // Starting in the wrong state, for example before preparation finished, becomes
            // onError.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void pause2() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync2() {
        try {
            // Returns at once; the outcome arrives later through onPrepared or onError.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void reset2() {
        mediaPlayer.reset();
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // Buffer progress starts again from 0 for the next source.
        bufferPercent = 0;
    }

    @Override
    public boolean isPlaying2() {
        // False when there is no player, before prepare or after release.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo2(long time) {
        try {
            // MediaPlayer.seekTo takes int milliseconds, so the position is narrowed to int.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            playerEventListener.onError();
        }
    }

    @Override
    public void release() {
        // Does nothing when there is no player, so calling release twice is harmless.
        if (mediaPlayer == null) return;
        // Listeners are detached first, so this object stops receiving the player's callbacks.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        try {
            // Exceptions from release are swallowed; the reference is dropped either way.
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
        mediaPlayer = null;
    }

    @Override
    public long getCurrentPosition2() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration2() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    public void setSurface2(Surface surface) {
        try {
            // A failure to set the output surface is ignored and reported to no one.
            mediaPlayer.setSurface(surface);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setDisplay2(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setVolume2(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping2(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setSpeed2(float speed) {
        // Recorded before trying, so getSpeed2 returns the requested value even if the player
        // rejects it.
        this.speed = speed;
        try {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            // Changes only the speed on the player's current params, so their other settings are
            // kept.
            mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        } catch (Exception ignored) {
            // Not every state or platform takes playback params; the speed stays recorded.
        }
    }

    @Override
    public float getSpeed2() {
        return speed;
    }

    @Override
    public long getTcpSpeed2() {
        // Always 0: no network rate is measured by this engine.
        return 0;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playerEventListener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        playerEventListener.onInfo(what, extra);
        // Info codes pass through unchanged.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Only stored; getBufferPercent reads it and no event is sent.
        bufferPercent = percent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playerEventListener.onPrepared();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A size of 0, which MediaPlayer reports when there is no video or the size is not yet
        // known, is dropped, so the listener never gets a zero dimension.
        if (width != 0 && height != 0) {
            playerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
