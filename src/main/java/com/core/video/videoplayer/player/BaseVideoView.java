/*
 * Builds a playback engine through a factory, gives it the source and a Surface taken from its own
 * TextureView, and listens to the engine as its PlayerEventListener. Each engine report becomes a
 * play state, which setPlayState passes to the controller and then to every state listener.
 * start() picks the path: from idle or a held-back start it runs startPlay (network check,
 * initPlayer, addDisplay, startPrepare), and from a playback state it resumes. The Surface arrives
 * later through RenderView's texture callback, so the engine gets it either in startPrepare or
 * once the texture is ready. Full screen moves playerContainer, with the video and the controller
 * inside it, into the activity's decor view.
 */
package com.core.video.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.controller.GestureVideoController;
import com.core.video.videoplayer.manager.VideoPlayerManager;
import com.core.video.videoplayer.util.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player view: owns an engine made by the configured factory, a TextureView to draw on and
 * the controller overlay, and turns the engine's reports into play states.
 * Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
 * 6 buffering, 7 buffered, 8 start held back (mobile network), 9 casting.
 * Screen modes: 10 normal, 11 full screen.
 */
public class BaseVideoView<P extends BaseMediaPlayer> extends FrameLayout implements BaseMediaPlayer.PlayerEventListener {

    /**
     * States -1, 0, 1, 5, 8 and 9 count as outside playback (see isInPlaybackState), so seeking,
     * speed and position go to the engine only in states 2, 3, 4, 6 and 7.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;
    public static final int STATE_START_CAST = 9;

    /**
     * Reported through setPlayerState and onPlayerStateChanged, apart from the play states.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Screen scale types, in ScreenPopup's order. */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    /**
     * Applied by RenderView.onMeasure; 0 keeps the video's own aspect ratio.
     */
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /** Cleared before a player screen opens, so nothing carries on playing from before. */
    public static boolean keepPlaying = false;
    /** Cleared when a controller is (re)built, so no earlier state is carried into it. */
    public static boolean keepState = false;
    /** True while playback runs on a cast device. */
    public static boolean isCasting = false;
    /** When set, the controller hides as playback starts. */
    public static boolean isStartToPlay2 = false;

    /** A state listener with empty bodies; override what you need. */
    public interface OnStateChangeListener {
        /**
         * Called from setPlayerState with 10 or 11.
         */
        void onPlayerStateChanged(int playerState);

        /**
         * Called from setPlayState with a value from -1 to 9, after the controller has been told.
         */
        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    /**
     * Null until initPlayer and again after release, so callers check for null or use
     * isInPlaybackState before reaching the engine.
     */
    protected P mediaPlayer;
    protected MediaPlayerFactory playerFactory;
    @Nullable
    protected GestureVideoController videoController;
    /**
     * Holds the RenderView at index 0 with the controller above it; this container is what full
     * screen moves, so both move together.
     */
    protected final FrameLayout playerContainer;
    protected RenderView renderView;
    /**
     * Made from the RenderView's SurfaceTexture; addDisplay keeps it, and it is released by
     * release or when a new texture arrives.
     */
    protected Surface surface;

    protected String url;
    /**
     * Never null: setUrl replaces a null map with an empty one.
     */
    protected Map<String, String> headers = new HashMap<>();
    /** Position to resume from when the engine is prepared again. */
    protected long currentPosition;
    /** A duration known before the engine knows it (from the source). */
    protected long knownDuration;

    /**
     * Changed through setPlayState, except in stopCast, which writes PAUSED directly so listeners
     * hear only the PLAYING that follows.
     */
    protected int currentPlayState = STATE_IDLE;
    protected int currentPlayerState = PLAYER_NORMAL;
    protected boolean isFullScreen;
    protected boolean looping;
    /**
     * Kept while no engine is in playback and applied in onPrepared when it differs from 1.
     */
    protected float speed = 1f;
    protected int screenScaleType = SCREEN_SCALE_DEFAULT;
    /**
     * The last size the engine reported, handed to each new RenderView made by addDisplay.
     */
    protected int[] videoSize = {0, 0};
    /**
     * Set by pause during PREPARING and read by onPrepared; start, stopPlayback and release clear
     * it.
     */
    private boolean pauseWhenPrepared;
    /**
     * setPlayState and setPlayerState loop over a copy, so a listener may add or remove listeners
     * from inside its callback without a ConcurrentModificationException.
     */
    private final List<OnStateChangeListener> onStateChangeListeners = new ArrayList<>();

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Looping starts from the global config; the black container shows around letterboxed video.
     */
    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PlayerConfig config = PlayerManager.getConfig();
        looping = config.looping;
        playerContainer = new FrameLayout(getContext());
        playerContainer.setBackgroundColor(Color.BLACK);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------------ source and engine

    public void setPlayerFactory(MediaPlayerFactory playerFactory) {
        // Read only by initPlayer, so a new factory takes effect only after release has dropped
        // the current engine.
        this.playerFactory = playerFactory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        // The caller's map is copied, so its later changes don't reach the source.
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    /** Sets the source and starts it. */
    public void playUrl(String url) {
        // Releasing first puts the view back in IDLE, so start() takes the startPlay path for the
        // new source instead of resuming the old one.
        if (currentPlayState != STATE_IDLE) release();
        setUrl(url);
        start();
    }

    public void setDuration(long duration) {
        // getDuration falls back to this when the engine reports 0 or less or is outside playback.
        this.knownDuration = duration;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // Without an engine it is only stored; initPlayer and startPrepare(true) apply it later.
        if (mediaPlayer != null) mediaPlayer.setLooping2(looping);
    }

    /** Makes the engine with the view's factory, or the configured one. */
    @SuppressWarnings("unchecked")
    public void initPlayer() {
        // Returns at once when an engine exists, so replay and stopPlayback followed by start
        // reuse the same engine.
        if (mediaPlayer != null) return;
        MediaPlayerFactory factory = playerFactory != null ? playerFactory : PlayerManager.getConfig().getPlayerFactory();
        // The cast to P is unchecked, so an engine of another type fails only where a subclass
        // uses mediaPlayer as P.
        mediaPlayer = (P) factory.createMediaPlayer(getContext());
        mediaPlayer.setPlayerEventListener(this);
        // Runs once per engine, before startPrepare gives it any source, as the BaseMediaPlayer
        // contract requires.
        mediaPlayer.prepare();
        mediaPlayer.setLooping2(looping);
    }

    // ------------------------------------------------------------------ playback

    public void start() {
        // State 8 is included so that, once the user consents to mobile data, a second start()
        // retries from scratch; in error, completed, preparing or cast states start() does
        // nothing, and a completed video needs replay.
        if (currentPlayState == STATE_IDLE || currentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }

    /** The play state that casting took over, restored when casting ends. */
    private int castFromState = STATE_IDLE;

    protected boolean startPlay() {
        // A null or empty url returns false and leaves the state unchanged.
        if (url == null || url.isEmpty()) return false;
        // Checked before the engine is made, so nothing loads while the start is held back.
        if (shouldWarnMobileNetwork()) {
            setPlayState(STATE_START_ABORT);
            return false;
        }
        initPlayer();
        // Registered here and removed in release.
        VideoPlayerManager.getInstance().add(this);
        // The surface for the new RenderView comes later through onSurfaceTextureAvailable, so
        // startPrepare can pass only a surface that already exists.
        addDisplay();
        startPrepare(false);
        return true;
    }

    protected void startPrepare(boolean reset) {
        // Only replay passes true; looping is applied again after the reset.
        if (reset) {
            mediaPlayer.reset2();
            mediaPlayer.setLooping2(looping);
        }
        mediaPlayer.setDataSource2(url, new HashMap<>(headers));
        if (surface != null) mediaPlayer.setSurface2(surface);
        mediaPlayer.prepareAsync2();
        // The state stays PREPARING until onPrepared; a pause() in this window is deferred through
        // pauseWhenPrepared.
        setPlayState(STATE_PREPARING);
        // Announced again so a controller in a fresh preparation shows the current screen mode.
        setPlayerState(isFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    protected void startInPlaybackState() {
        // An explicit start cancels a pause that was deferred while preparing.
        pauseWhenPrepared = false;
        // While preparing the engine is not started; onPrepared starts it, because the flag was
        // just cleared.
        if (currentPlayState == STATE_PREPARING) return;
        mediaPlayer.start2();
        // PLAYING is set here at once, and the later first-frame report (info 3) is then skipped
        // because the state is already PLAYING.
        setPlayState(STATE_PLAYING);
        if (videoController != null) videoController.startProgress();
        setKeepScreenOn(true);
    }

    public void pause() {
        // The pause is deferred: onPrepared will report PAUSED instead of starting.
        if (currentPlayState == STATE_PREPARING) {
            pauseWhenPrepared = true;
            return;
        }
        // Only a running engine is paused, so PAUSED is not reported when nothing was playing.
        if (isInPlaybackState() && mediaPlayer.isPlaying2()) {
            mediaPlayer.pause2();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    /** Resumes after pause, as the screen comes back. */
    public void resume() {
        // Nothing happens from IDLE or PREPARING, so a pause deferred during preparation still
        // holds.
        if (isInPlaybackState() && !mediaPlayer.isPlaying2() && currentPlayState != STATE_PLAYBACK_COMPLETED) {
            startInPlaybackState();
        }
    }

    /** Plays again; resetPosition starts from the beginning rather than the saved position. */
    public void replay(boolean resetPosition) {
        // Cleared before the url check, so the saved position is dropped even when there is no
        // url.
        if (resetPosition) currentPosition = 0;
        if (url == null) return;
        // After release the full startPlay path runs, including the mobile network check and
        // registration; otherwise the same engine is reset and gets a fresh RenderView.
        if (mediaPlayer == null) {
            startPlay();
            return;
        }
        addDisplay();
        // onPrepared seeks to currentPosition when it is above 0: replay(false) after a pause at
        // 42000 ms resumes at 42000, while after onCompletion the position is 0 and playback
        // starts over.
        startPrepare(true);
    }

    /** Stops playback and forgets the resume position; the engine stays until release. */
    public void stopPlayback() {
        // In playback the engine is paused and reset; while preparing it is only reset, and the
        // deferred pause is dropped; in any other state the engine is left as it is.
        if (mediaPlayer != null && isInPlaybackState()) {
            mediaPlayer.pause2();
            mediaPlayer.reset2();
        } else if (mediaPlayer != null && currentPlayState == STATE_PREPARING) {
            mediaPlayer.reset2();
            pauseWhenPrepared = false;
        }
        currentPosition = 0;
        setKeepScreenOn(false);
        // With the state at IDLE, a later start() runs startPlay, which keeps the existing engine
        // and prepares it again.
        if (mediaPlayer != null) setPlayState(STATE_IDLE);
    }

    public void release() {
        VideoPlayerManager.getInstance().remove(this);
        if (videoController != null) videoController.stopProgress();
        currentPosition = 0; // the next source (VideoView.startPlay releases first) starts at its beginning
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (renderView != null) {
            // The next addDisplay makes a new RenderView, whose texture yields a new Surface.
            playerContainer.removeView(renderView);
            renderView = null;
        }
        if (surface != null) {
            // The texture behind this Surface went away with the removed view.
            surface.release();
            surface = null;
        }
        pauseWhenPrepared = false;
        setKeepScreenOn(false);
        // Listeners hear IDLE only when the state actually changes.
        if (currentPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    public void seekTo(long time) {
        // Outside playback the time is stored and applied in onPrepared: seekTo(30000) while IDLE,
        // then start(), and playback begins at 30000 ms; playUrl on a view that is not idle
        // releases first and so drops a stored seek.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo2(time);
        } else {
            currentPosition = time;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying2();
    }

    public long getDuration() {
        // The engine's value wins when positive; 0 or less, or no playback state, falls back to
        // knownDuration.
        long duration = isInPlaybackState() ? mediaPlayer.getDuration2() : 0;
        return duration > 0 ? duration : knownDuration;
    }

    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            // The last engine position is kept, so outside playback the last known value is
            // returned and onPrepared can resume from it.
            currentPosition = mediaPlayer.getCurrentPosition2();
        }
        return currentPosition;
    }

    public int getBufferedPercentage() {
        // Readable in any state with an engine, preparing included.
        return mediaPlayer != null ? mediaPlayer.getBufferPercent() : 0;
    }

    /** The seek bar's scale: the engine's buffered percentage runs from 0 to this. */
    public int getBufferedMax() {
        // Fixed at 100 to match the percentage scale of getBufferPercent.
        return 100;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Outside playback the value is only stored; getSpeed then returns it, and onPrepared
        // applies it.
        if (isInPlaybackState()) mediaPlayer.setSpeed2(speed);
    }

    public float getSpeed() {
        return isInPlaybackState() ? mediaPlayer.getSpeed2() : speed;
    }

    public long getTcpSpeed() {
        return mediaPlayer != null ? mediaPlayer.getTcpSpeed2() : 0;
    }

    public void setMute(boolean isMute) {
        if (mediaPlayer != null) {
            // Mute sets both channels to 0 and unmute to 1; without an engine the call does
            // nothing and is not kept for the next engine.
            float volume = isMute ? 0f : 1f;
            mediaPlayer.setVolume2(volume, volume);
        }
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    public int getCurrentPlayerState() {
        return currentPlayerState;
    }

    protected boolean isInPlaybackState() {
        // True only with an engine in states 2, 3, 4, 6 or 7.
        return mediaPlayer != null
                && currentPlayState != STATE_ERROR
                && currentPlayState != STATE_IDLE
                && currentPlayState != STATE_PREPARING
                && currentPlayState != STATE_START_ABORT
                && currentPlayState != STATE_PLAYBACK_COMPLETED
                && currentPlayState != STATE_START_CAST;
    }

    /** Remote sources wait for the user's consent on a mobile network (state 8). */
    protected boolean shouldWarnMobileNetwork() {
        // The user's consent, held in PlayerManager, turns the check off.
        if (PlayerManager.getInstance().isPlayOnMobileNetwork()) return false;
        if (!url.startsWith("http") || url.startsWith("http://127.0.0.1")) return false;
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Only a cellular network without wifi counts; a network with both transports plays at
        // once.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    // ------------------------------------------------------------------ casting

    /** Playback moves to a cast device: the local engine pauses and the state becomes 9. */
    public void startCast() {
        isCasting = true;
        // Recorded only on the first call, so a repeated startCast doesn't overwrite the saved
        // state with 9.
        if (currentPlayState != STATE_START_CAST) castFromState = currentPlayState;
        // The engine is paused, but the state goes straight to 9 rather than PAUSED.
        if (isInPlaybackState() && mediaPlayer.isPlaying2()) mediaPlayer.pause2();
        setPlayState(STATE_START_CAST);
    }

    /** Playback comes back from the cast device. */
    public void stopCast() {
        isCasting = false;
        if (currentPlayState != STATE_START_CAST) return;
        // A preparing view stays preparing and onPrepared then starts normally, as isCasting is
        // now false; an error stays an error.
        if (castFromState == STATE_PREPARING || castFromState == STATE_ERROR) {
            setPlayState(castFromState);
        } else if (mediaPlayer != null) {
            // Any other saved state, PAUSED included, resumes playing on the phone.
            currentPlayState = STATE_PAUSED;
            startInPlaybackState();
        } else {
            // Without an engine, e.g. after release during casting, the view returns to IDLE.
            setPlayState(STATE_IDLE);
        }
    }

    // ------------------------------------------------------------------ engine reports

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        // A later replay(false) therefore starts from 0, and getCurrentPosition returns 0 because
        // COMPLETED is outside playback.
        currentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case 701:
                // BUFFERING and BUFFERED both count as playback states, so seeking and pausing
                // keep working while buffering.
                setPlayState(STATE_BUFFERING);
                break;
            case 702:
                setPlayState(STATE_BUFFERED);
                break;
            case 3:
                // First frame: playing, unless a pause came meanwhile.
                if (currentPlayState != STATE_PAUSED && currentPlayState != STATE_PLAYING && mediaPlayer.isPlaying2()) {
                    // Reached from PREPARED, BUFFERING or BUFFERED with the engine running;
                    // listeners are not told twice, as PLAYING is skipped.
                    setPlayState(STATE_PLAYING);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        // PREPARED is announced first, then speed and the stored position are applied before any
        // start.
        setPlayState(STATE_PREPARED);
        if (speed != 1f) mediaPlayer.setSpeed2(speed);
        // The stored position comes from seekTo or the last getCurrentPosition; 0 means start at
        // the beginning.
        if (currentPosition > 0) mediaPlayer.seekTo2(currentPosition);
        if (isCasting) {
            // Saved as PREPARED so stopCast later resumes through startInPlaybackState.
            castFromState = STATE_PREPARED;
            setPlayState(STATE_START_CAST); // a source given while casting plays on the device; the phone holds it
        } else if (pauseWhenPrepared) {
            pauseWhenPrepared = false;
            // The engine is never started here; as isPlaying2 is then false, resume() or start()
            // can start it later.
            setPlayState(STATE_PAUSED);
        } else {
            startInPlaybackState();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Stored so a RenderView that addDisplay makes later gets the size at once.
        videoSize[0] = width;
        videoSize[1] = height;
        if (renderView != null) renderView.setVideoSize(width, height);
    }

    // ------------------------------------------------------------------ states

    protected void setPlayState(int playState) {
        // The state is stored before anyone is told, so the controller and listeners read the new
        // value from getCurrentPlayState.
        currentPlayState = playState;
        if (videoController != null) videoController.setPlayState(playState);
        // A copy is looped over; see onStateChangeListeners.
        for (OnStateChangeListener l : new ArrayList<>(onStateChangeListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        currentPlayerState = playerState;
        if (videoController != null) videoController.setPlayerState(playerState);
        for (OnStateChangeListener l : new ArrayList<>(onStateChangeListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    public void addOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        // Duplicates are kept, so a listener added twice is called twice, and one remove drops
        // only one copy.
        onStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        onStateChangeListeners.remove(listener);
    }

    // ------------------------------------------------------------------ controller

    /** Null removes the controller (picture-in-picture shows the bare video). */
    public void setVideoController(@Nullable GestureVideoController controller) {
        // The old controller's progress updates stop and it leaves the container.
        if (videoController != null) {
            videoController.stopProgress();
            playerContainer.removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // that still has one.
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            // Added after the RenderView at index 0, so it draws above the video.
            playerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Synced with the current states, so a controller swapped in mid-playback shows the
            // right state.
            controller.setPlayerState(currentPlayerState);
            controller.setPlayState(currentPlayState);
        }
    }

    @Nullable
    public GestureVideoController getVideoController() {
        return videoController;
    }

    /** True when the controller or full screen took the back press. */
    public boolean onBackPressed() {
        // Without a controller the back press is not taken.
        return videoController != null && videoController.onBackPressed();
    }

    // ------------------------------------------------------------------ display

    protected void addDisplay() {
        // The old view's Surface is not released here; onSurfaceTextureAvailable releases it once
        // the new texture arrives.
        if (renderView != null) {
            playerContainer.removeView(renderView);
        }
        renderView = new RenderView(getContext());
        renderView.setScreenScale(screenScaleType);
        renderView.setVideoSize(videoSize[0], videoSize[1]);
        // Index 0 keeps the video under the controller; Gravity.CENTER centers a view that is
        // smaller or larger than the container.
        playerContainer.addView(renderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        if (renderView != null) renderView.setScreenScale(screenScaleType);
    }

    /** Hands the current frame to callback (code 0), or null with a reason. */
    public void captureFrame(ControlWrapper.FrameCallback callback) {
        // getBitmap is only asked for once the texture is available; otherwise the callback gets
        // null with code 1.
        Bitmap bitmap = renderView != null && renderView.isAvailable() ? renderView.getBitmap() : null;
        if (bitmap != null) callback.onFrame(bitmap, 0, "");
        else callback.onFrame(null, 1, "no frame");
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /** Moves the player into the activity's decor view and hides the system bars. */
    public void startFullScreen() {
        // Calling it again while already full screen does nothing.
        if (isFullScreen) return;
        Activity activity = ActivityUtils.getActivity(getContext());
        // Without an activity nothing changes and isFullScreen stays false.
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        isFullScreen = true;
        hideSystemBars(activity, true);
        // Only playerContainer moves; the BaseVideoView stays in its layout, empty, keeping its
        // space.
        removeView(playerContainer);
        decorView.addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!isFullScreen) return;
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        isFullScreen = false;
        hideSystemBars(activity, false);
        decorView.removeView(playerContainer);
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    private void hideSystemBars(Activity activity, boolean hide) {
        // Window.getInsetsController exists from API level 30; when it returns null the bars stay
        // as they are, but the container still moves.
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        if (controller == null) return;
        if (hide) {
            controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            // The bars come back for a moment after a swipe from the screen edge.
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        }
    }

    /**
     * The surface the engine draws on, sized by the video's size and the scale type.
     */
    protected class RenderView extends TextureView implements TextureView.SurfaceTextureListener {
        /**
         * Zero until the engine reports a size, and onMeasure then falls back to the default
         * measurement.
         */
        private int videoWidth;
        private int videoHeight;
        private int scaleType;

        RenderView(Context context) {
            super(context);
            // Reports on its own texture to this view, which turns it into the engine's Surface.
            setSurfaceTextureListener(this);
        }

        void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            // onMeasure runs again with the new size.
            requestLayout();
        }

        void setScreenScale(int type) {
            scaleType = type;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The offered sizes are used as they are, whatever the spec mode.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // With no video size yet or no space offered, the default measurement applies.
            if (videoWidth <= 0 || videoHeight <= 0 || width == 0 || height == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            float ratio;
            switch (scaleType) {
                case SCREEN_SCALE_16_9:
                    ratio = 16f / 9f;
                    break;
                case SCREEN_SCALE_4_3:
                    ratio = 4f / 3f;
                    break;
                case SCREEN_SCALE_MATCH_PARENT:
                    setMeasuredDimension(width, height);
                    return;
                case SCREEN_SCALE_ORIGINAL:
                    // The video's pixel size, e.g. 1920x1080 even on a smaller screen.
                    setMeasuredDimension(videoWidth, videoHeight);
                    return;
                case SCREEN_SCALE_CENTER_CROP:
                    ratio = (float) videoWidth / videoHeight;
                    // Fills the container and overflows it on one side: a 1080x1920 container with
                    // 1920x1080 video gives 1920 tall and 3413 wide, and the centered layout crops
                    // the sides.
                    if ((float) width / height > ratio) setMeasuredDimension(width, (int) (width / ratio));
                    else setMeasuredDimension((int) (height * ratio), height);
                    return;
                default:
                    ratio = (float) videoWidth / videoHeight;
                    break;
            }
            // Fits inside the container: a 1080x1920 container with a 1.778 ratio has 0.5625 width
            // per height, which is less, so height becomes 1080 / 1.778, i.e. 607, and the view is
            // 1080x607.
            if ((float) width / height > ratio) width = (int) (height * ratio);
            else height = (int) (width / ratio);
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            // The Surface of an earlier texture, e.g. before addDisplay made a new RenderView, is
            // released before it is replaced.
            if (surface != null) surface.release();
            surface = new Surface(surfaceTexture);
            // With no engine yet, startPrepare passes the Surface later.
            if (mediaPlayer != null) mediaPlayer.setSurface2(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            // Returning true lets the TextureView release the SurfaceTexture itself; the Surface
            // field stays until release or the next texture.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        }
    }
}
