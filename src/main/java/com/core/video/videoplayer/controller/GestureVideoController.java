/*
 * Base overlay on a player view that passes every player event to its registered components and
 * turns touches into taps, double taps and slides. The player hands it play states, screen modes
 * and itself through setMediaPlayer, which also builds the ControlWrapper the components receive;
 * each event reaches components first and then a protected hook a subclass can override. Shared
 * flags gate later calls: locking keeps visibility changes from components and disables slides,
 * and idle or completed states clear both lock and showing. Two posted runnables keep time, one
 * hiding the controls after touches stop, the other reporting progress once per second of media
 * time while playing.
 */
package com.core.video.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.videoplayer.util.ActivityUtils;
import com.core.video.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The controller overlay: holds the components, shows and hides them, drives the progress,
 * the lock and full screen, and turns gestures into play/pause, seek, brightness and volume.
 */
public abstract class GestureVideoController extends FrameLayout implements View.OnTouchListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /** How long the controls stay up without a touch. */
    private static final int FADE_OUT_MS = 4000;

    protected ControlWrapper playerControl;
    @Nullable
    protected BaseVideoView<?> player;
    /**
     * Keys keep insertion order, so components hear events in the order they were added; the
     * state, visibility, lock and progress loops iterate over a copy so a component may add or
     * remove components inside a callback.
     */
    private final Map<ControlComponent, Boolean> components = new LinkedHashMap<>();
    private final GestureDetector gestureDetector;
    private final AudioManager audioManager;
    private final Animation showAnim;
    private final Animation hideAnim;

    private boolean showing;
    private boolean locked;
    private boolean progressRunning;
    private boolean canChangePosition = true;
    private boolean hasCutout;
    private int cutoutHeight;
    private int playState = BaseVideoView.STATE_IDLE;

    // slide gesture
    private boolean firstTouch;
    /**
     * Slide mode is chosen once on the first scroll of a gesture and at most one flag is true;
     * seekPosition stays -1 until a horizontal slide computes a target.
     */
    private boolean changePosition;
    private boolean changeBrightness;
    private boolean changeVolume;
    private int seekPosition = -1;
    /**
     * Brightness and volume at touch down; each slide step adds to these, so the change is
     * measured from where the gesture began.
     */
    private float startBrightness;
    private int startVolume;

    private final Runnable fadeOut = this::hide;

    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            // Reports progress, then waits until the next whole second of media time: at position
            // 12300 ms and speed 1 the delay is 700 ms, at speed 2 it is 350 ms; a speed of 0 or
            // less counts as 1.
            int position = setProgress();
            if (player != null && player.isPlaying()) {
                float speed = player.getSpeed() > 0 ? player.getSpeed() : 1f;
                // at least 1 ms: above speed 1 the rest of a second can round down to 0 and spin
                postDelayed(this, Math.max(1L, (long) ((1000 - position % 1000) / speed)));
            } else {
                // When the player is gone or not playing the loop ends itself and clears the flag,
                // so a later startProgress can start a new one.
                progressRunning = false;
            }
        }
    };

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showAnim = new AlphaAnimation(0f, 1f);
        showAnim.setDuration(300);
        hideAnim = new AlphaAnimation(1f, 0f);
        hideAnim.setDuration(300);
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(this);
        // Inflation and initViews run inside this superclass constructor, before subclass field
        // initializers, so a subclass must not rely on its own fields there; a layout id of 0
        // inflates nothing.
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        initViews();
        setOnTouchListener(this);
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    /** Called by BaseVideoView.setVideoController. */
    public void setMediaPlayer(BaseVideoView<?> player) {
        this.player = player;
        // A new wrapper on each call; components already added are re-attached to it, and ones
        // added later get it in addControlComponent.
        playerControl = new ControlWrapper(player, this);
        for (ControlComponent component : components.keySet()) {
            component.attach(playerControl);
        }
        // The cutout is read when the player is set, from the activity's decor view insets.
        checkCutout();
    }

    // ------------------------------------------------------------------ components

    public void addControlComponent(ControlComponent... controlComponents) {
        for (ControlComponent component : controlComponents) {
            // Null entries are skipped; a component added twice is attached again, but its view
            // already has a parent and is not added a second time.
            if (component == null) continue;
            components.put(component, false);
            if (playerControl != null) component.attach(playerControl);
            View view = component.getView();
            if (view != null && view.getParent() == null) {
                // Below the controller's own views, filling the player unless the view says otherwise.
                addView(view, 0, view.getLayoutParams() != null ? view.getLayoutParams()
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    public void removeControlComponent(ControlComponent component) {
        View view = component.getView();
        if (view != null) removeView(view);
        components.remove(component);
    }

    // ------------------------------------------------------------------ states from the player

    public void setPlayState(int playState) {
        this.playState = playState;
        // Components first, then the subclass hook, which can already read the stored playState.
        for (ControlComponent component : new ArrayList<>(components.keySet())) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (ControlComponent component : new ArrayList<>(components.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
        onScreenModeChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                // Idle and completed clear lock and showing directly, without visibility
                // callbacks, and stop both timers; error clears showing and progress but keeps the
                // lock.
                locked = false;
                showing = false;
                stopProgress();
                stopFadeOut();
                break;
            case BaseVideoView.STATE_ERROR:
                showing = false;
                stopProgress();
                break;
            default:
                break;
        }
    }

    protected void onScreenModeChanged(int screenMode) {
    }

    protected void onProgressChanged(int duration, int position) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    protected void onControlsVisibilityChanged(boolean isVisible, Animation anim) {
    }

    // ------------------------------------------------------------------ visibility

    public void show() {
        // Only the hidden-to-shown change notifies components, but the fade-out timer restarts on
        // every call, so each show keeps the controls up another 4000 ms.
        if (!showing) {
            showing = true;
            handleVisibilityChanged(true, showAnim);
        }
        startFadeOut();
    }

    public void hide() {
        if (showing) {
            stopFadeOut();
            showing = false;
            handleVisibilityChanged(false, hideAnim);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        // While locked only the controller's own lock button follows.
        if (!locked) {
            for (ControlComponent component : new ArrayList<>(components.keySet())) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
        onControlsVisibilityChanged(isVisible, anim);
    }

    public void startFadeOut() {
        // Removing first keeps at most one hide pending.
        stopFadeOut();
        postDelayed(fadeOut, FADE_OUT_MS);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    // ------------------------------------------------------------------ progress

    public void startProgress() {
        // The flag stops a second caller from starting a second tick loop; post runs the first
        // tick on a later pass of the message loop.
        if (progressRunning) return;
        progressRunning = true;
        post(showProgress);
    }

    public void stopProgress() {
        if (!progressRunning) return;
        removeCallbacks(showProgress);
        progressRunning = false;
    }

    private int setProgress() {
        if (player == null) return 0;
        int position = (int) player.getCurrentPosition();
        int duration = (int) player.getDuration();
        for (ControlComponent component : new ArrayList<>(components.keySet())) {
            component.setProgress(duration, position);
        }
        onProgressChanged(duration, position);
        return position;
    }

    // ------------------------------------------------------------------ lock, full screen, cutout

    public void setLocked(boolean locked) {
        // Notifies even when the value is unchanged; the field is set first, so components calling
        // isLocked see the new value.
        this.locked = locked;
        for (ControlComponent component : new ArrayList<>(components.keySet())) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public boolean isFullScreen() {
        return player != null && player.isFullScreen();
    }

    /** Full screen in landscape. */
    public void startFullScreen() {
        Activity activity = ActivityUtils.getActivity(getContext());
        // Nothing happens without a player or with a missing or finishing activity.
        if (player == null || activity == null || activity.isFinishing()) return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        player.startFullScreen();
    }

    /** Leaves full screen back to portrait; false when it was not full screen. */
    public boolean stopFullScreen() {
        Activity activity = ActivityUtils.getActivity(getContext());
        // Returns false without touching orientation when not full screen; with a player in full
        // screen it leaves full screen even if the activity is gone, only skipping the orientation
        // request.
        if (player == null || !player.isFullScreen()) return false;
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        player.stopFullScreen();
        return true;
    }

    public boolean hasCutout() {
        return hasCutout;
    }

    public int getCutoutHeight() {
        return cutoutHeight;
    }

    private void checkCutout() {
        Activity activity = ActivityUtils.getActivity(getContext());
        // DisplayCutout exists from API 28; below that, or without an activity, the previous
        // values stay. Insets are null before the decor view is attached, which leaves hasCutout
        // false.
        if (activity == null || Build.VERSION.SDK_INT < 28) return;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        hasCutout = cutout != null;
        // The height reported for a cutout is the status bar height.
        cutoutHeight = hasCutout ? PlayerUtils.getStatusBarHeight(getContext()) : 0;
    }

    /** True when the controller took the back press. */
    public boolean onBackPressed() {
        // Returns false, so the back press is not consumed here.
        return false;
    }

    // ------------------------------------------------------------------ gestures

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Up and cancel end a slide after the detector has seen the event, so the last scroll's
        // seek target is set before stopSlide applies it.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopSlide();
        }
        return handled;
    }

    private boolean canSlide() {
        // Slides and double-tap toggles need a player, no lock, and a play state outside those
        // listed.
        return player != null && !locked
                && playState != BaseVideoView.STATE_IDLE
                && playState != BaseVideoView.STATE_ERROR
                && playState != BaseVideoView.STATE_PREPARING
                && playState != BaseVideoView.STATE_PREPARED
                && playState != BaseVideoView.STATE_START_ABORT
                && playState != BaseVideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        // Returning true makes GestureDetector deliver the rest of the gesture; each touch down
        // resets slide state and snapshots volume and window brightness, where -1 means the window
        // follows the system setting.
        firstTouch = true;
        changePosition = changeBrightness = changeVolume = false;
        seekPosition = -1;
        if (audioManager != null) startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Activity activity = ActivityUtils.getActivity(getContext());
        startBrightness = activity != null ? activity.getWindow().getAttributes().screenBrightness : -1f;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        // Single taps arrive here only when no second tap follows, so a double tap does not also
        // toggle the controls.
        if (player == null) return false;
        if (showing) hide();
        else show();
        return true;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        if (!locked && playerControl != null && canSlide()) {
            playerControl.togglePlay();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        if (!canSlide() || e1 == null) return false;
        // Deltas are start minus current, so swiping right gives a negative deltaX and swiping up
        // a positive deltaY.
        float deltaX = e1.getX() - e2.getX();
        float deltaY = e1.getY() - e2.getY();
        if (firstTouch) {
            // Direction is fixed on the first scroll: mostly horizontal seeks, vertical on the
            // right half changes volume and on the left half brightness; with seeking disabled a
            // horizontal slide does nothing for the rest of the gesture.
            changePosition = Math.abs(distanceX) >= Math.abs(distanceY);
            if (!changePosition) {
                if (e2.getX() > getWidth() / 2f) changeVolume = true;
                else changeBrightness = true;
            }
            if (changePosition && !canChangePosition) changePosition = false;
            if (changePosition || changeBrightness || changeVolume) {
                for (ControlComponent component : components.keySet()) {
                    if (component instanceof GestureComponent) ((GestureComponent) component).onStartSlide();
                }
            }
            firstTouch = false;
        }
        if (changePosition) slideToChangePosition(deltaX);
        else if (changeBrightness) slideToChangeBrightness(deltaY);
        else if (changeVolume) slideToChangeVolume(deltaY);
        return true;
    }

    private void slideToChangePosition(float deltaX) {
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : 1;
        int duration = (int) player.getDuration();
        int current = (int) player.getCurrentPosition();
        // A full-width swipe moves 120000 ms from the current position: width 1080 and a 540 px
        // swipe right give deltaX -540 and a target 60000 ms ahead, clamped to 0..duration.
        // Position is re-read on each event, and the seek waits for stopSlide.
        int position = (int) (-deltaX / width * 120000 + current);
        position = Math.max(0, Math.min(position, duration));
        for (ControlComponent component : components.keySet()) {
            if (component instanceof GestureComponent) {
                ((GestureComponent) component).onPositionChange(position, current, duration);
            }
        }
        seekPosition = position;
    }

    private void slideToChangeBrightness(float deltaY) {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity == null) return;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        int height = getMeasuredHeight() > 0 ? getMeasuredHeight() : 1;
        float start = startBrightness < 0 ? 0.5f : startBrightness;
        // Half the view height spans the whole 0..1 range: height 1000 and a 250 px swipe up from
        // 0.5 give 1.0; an unset start of -1 counts as 0.5.
        float brightness = Math.max(0f, Math.min(1f, deltaY * 2 / height + start));
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
        int percent = (int) (brightness * 100);
        for (ControlComponent component : components.keySet()) {
            if (component instanceof GestureComponent) ((GestureComponent) component).onBrightnessChange(percent);
        }
    }

    private void slideToChangeVolume(float deltaY) {
        if (audioManager == null) return;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int height = getMeasuredHeight() > 0 ? getMeasuredHeight() : 1;
        // Same scale times the stream maximum: max 15, height 1000, start 5 and a 200 px swipe up
        // give 11; flag 0 asks for no system volume UI.
        float volume = deltaY * 2 / height * max + startVolume;
        volume = Math.max(0, Math.min(max, volume));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
        int percent = max > 0 ? (int) (volume / max * 100) : 0;
        for (ControlComponent component : components.keySet()) {
            if (component instanceof GestureComponent) ((GestureComponent) component).onVolumeChange(percent);
        }
    }

    private void stopSlide() {
        if (!(changePosition || changeBrightness || changeVolume)) return;
        for (ControlComponent component : components.keySet()) {
            if (component instanceof GestureComponent) ((GestureComponent) component).onStopSlide();
        }
        // Seeks only when a horizontal slide produced a target; brightness and volume were already
        // applied while sliding.
        if (changePosition && seekPosition >= 0 && player != null) {
            player.seekTo(seekPosition);
        }
        changePosition = changeBrightness = changeVolume = false;
        seekPosition = -1;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {
    }

    /**
     * Press, tap-up, long press and fling are not acted on here.
     */
    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
