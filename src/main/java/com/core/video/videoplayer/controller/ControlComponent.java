package com.core.video.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A piece of the controller overlay. The controller adds its view and tells it every change.
 */
public interface ControlComponent {

    void attach(ControlWrapper controlWrapper);

    /** The view the controller adds; a component that is itself a View returns itself. */
    default View getView() {
        return (View) this;
    }

    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** Play state: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
     * 6 buffering, 7 buffered, 8 ad layer, 9 casting. */
    void onPlayStateChanged(int playState);

    /** Screen mode: 10 normal, 11 full screen. */
    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    /** Components without a lock state (the control bar) ignore it. */
    default void onLockStateChanged(boolean isLocked) {
    }
}
