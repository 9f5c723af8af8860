/*
 * Gives control components one handle that forwards each call to either the player view or the
 * controller that built it, so a component holds neither directly. The controller creates one in
 * setMediaPlayer and passes it to every component through attach. Full screen comes two ways:
 * toggleFullScreen requests a screen orientation and goes through the controller, while
 * switchFullScreen calls the player and leaves orientation alone.
 */
package com.core.video.videoplayer.controller;

import android.app.Activity;
import android.graphics.Bitmap;

import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.videoplayer.util.ActivityUtils;

/**
 * What a component may do: drive the player and the controller that holds it.
 */
public class ControlWrapper {

    /** Gets one frame: bitmap is null when code is not 0, and msg says why. */
    public interface FrameCallback {
        void onFrame(Bitmap bitmap, int code, String msg);
    }

    /**
     * Both are fixed at construction; the wrapper keeps no state of its own, so every query reads
     * live values from these two.
     */
    private final BaseVideoView<?> player;
    private final GestureVideoController controller;

    public ControlWrapper(BaseVideoView<?> player, GestureVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    // ---- player ----

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        // Chooses by the player's state at the moment of the call, so the play button and a double
        // tap flip between playing and paused.
        if (player.isPlaying()) player.pause();
        else player.start();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public int getBufferedMax() {
        return player.getBufferedMax();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public void captureFrame(FrameCallback callback) {
        player.captureFrame(callback);
    }

    public void setScreenScaleType(int screenScaleType) {
        player.setScreenScaleType(screenScaleType);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    /** Enters or leaves full screen, turning the screen with it. */
    public void toggleFullScreen(Activity activity) {
        // With no activity, or one that is finishing, nothing happens and no orientation request
        // reaches a closing window.
        if (activity == null || activity.isFinishing()) return;
        if (isFullScreen()) {
            // Orientation is requested here and again inside the controller's full-screen methods;
            // the controller's stopFullScreen returns early without acting when the player is not
            // full screen.
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            controller.stopFullScreen();
        } else {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            controller.startFullScreen();
        }
    }

    public void toggleFullScreen() {
        toggleFullScreen(ActivityUtils.scanForActivity(player.getContext()));
    }

    /** Enters or leaves full screen without turning the screen (short videos). */
    public void switchFullScreen() {
        // Calls the player directly, skipping the controller's orientation requests.
        if (isFullScreen()) player.stopFullScreen();
        else player.startFullScreen();
    }

    public boolean stopFullScreen() {
        return controller.stopFullScreen();
    }

    /** Playback moves to a cast device: the local player pauses and shows state 9. */
    public void startCast() {
        player.startCast();
    }

    /** Playback comes back from the cast device and resumes here. */
    public void stopCast() {
        player.stopCast();
    }

    // ---- controller ----

    public void show() {
        controller.show();
    }

    public void hide() {
        controller.hide();
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public boolean isLocked() {
        return controller.isLocked();
    }

    public void toggleLockState() {
        // Goes through setLocked, so every component and the controller's own hook hear the new
        // state.
        controller.setLocked(!controller.isLocked());
    }

    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void stopFadeOut() {
        controller.stopFadeOut();
    }

    /**
     * Both return values the controller computed in checkCutout when the player was set; before
     * that they are false and 0.
     */
    public boolean hasCutout() {
        return controller.hasCutout();
    }

    public int getCutoutHeight() {
        return controller.getCutoutHeight();
    }
}
