package com.core.video.videoplayer.controller;

/**
 * Re-applies one stored danmaku setting each; the settings popup calls the one it changed.
 */
public interface BarrageController {
    void updateSize();

    void updateSpeed();

    void updateAlpha();

    void updateStoke();

    void updateRightDanmu();

    void updateTopDanmu();

    void updateBottomDanmu();

    void updateMaxLine();

    void updateMaxNum();
}
