// Stand-in for ijkplayer's IjkMediaPlayer (not served here; its native libraries are not either).
// Every call is handed to android.media.MediaPlayer and its events are forwarded to the ijkplayer
// listeners. Of the options only the format category's "user_agent" has a MediaPlayer equivalent
// (a User-Agent request header); the others are kept but have no effect. MediaPlayer has no
// native-invoke events and does not report a TCP speed, so the native-invoke listener is never
// called and getTcpSpeed() is 0.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final String TAG = "IjkMediaPlayer";
    public static final int OPT_CATEGORY_FORMAT = 1;

    private static int logLevel;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, String> formatOptions = new HashMap<>();
    private float speed = 1f;
    private boolean speedChanged;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnNativeInvokeListener onNativeInvokeListener;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, percent);
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, width, height, 1, 1);
        });
        player.setOnErrorListener((mp, what, extra) ->
                onErrorListener != null && onErrorListener.onError(this, what, extra));
        player.setOnInfoListener((mp, what, extra) ->
                onInfoListener != null && onInfoListener.onInfo(this, what, extra));
    }

    /** Log level of the (absent) native player (8 = silent); this class logs below it. */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setOption(int category, String name, String value) {
        if (category == OPT_CATEGORY_FORMAT) {
            formatOptions.put(name, value);
        }
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        Map<String, String> requestHeaders = new HashMap<>();
        if (headers != null) requestHeaders.putAll(headers);
        String userAgent = formatOptions.get("user_agent");
        if (userAgent != null && !userAgent.isEmpty()) requestHeaders.put("User-Agent", userAgent);
        player.setDataSource(context, uri, requestHeaders);
    }

    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    public void start() throws IllegalStateException {
        player.start();
        applySpeed();
    }

    public void pause() throws IllegalStateException {
        player.pause();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long msec) throws IllegalStateException {
        player.seekTo((int) Math.min(Integer.MAX_VALUE, Math.max(0, msec)));
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public boolean isLooping() {
        return player.isLooping();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    /** Takes effect at once while playing, otherwise at the next start(). */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) applySpeed();
    }

    /** The playback speed set (1 unless changed); defaultValue is not needed, as one is always set. */
    public float getSpeed(float defaultValue) {
        return speed;
    }

    public long getTcpSpeed() {
        return 0L;
    }

    /** The tracks MediaPlayer reports, or null when it can report none (not prepared). */
    public IjkTrackInfo[] getTrackInfo() {
        try {
            MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
            if (tracks == null) return null;
            IjkTrackInfo[] result = new IjkTrackInfo[tracks.length];
            for (int i = 0; i < tracks.length; i++) {
                result[i] = new IjkTrackInfo(tracks[i].getTrackType());
            }
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    /** MediaPlayer plays at speed 1 unless told; a speed set while not playing would start it. */
    private void applySpeed() {
        if (speed == 1f && !speedChanged) return;
        speedChanged = true;
        try {
            PlaybackParams params = player.getPlaybackParams();
            player.setPlaybackParams(params.setSpeed(speed));
        } catch (RuntimeException e) {
            if (logLevel < 8) Log.w(TAG, "speed " + speed + " not applied: " + e);
        }
    }
}
