package com.core.video.videoplayer.controller;

/**
 * A component that shows what a slide gesture on the controller does.
 */
public interface GestureComponent extends ControlComponent {

    void onStartSlide();

    void onStopSlide();

    /** slidePosition is the time the slide will seek to. */
    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
