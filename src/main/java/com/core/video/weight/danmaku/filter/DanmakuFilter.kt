package com.core.video.weight.danmaku.filter

import com.core.video.weight.danmaku.model.BaseDanmaku

/**
 * Decides whether an item is kept off screen.
 */
interface DanmakuFilter {
    fun filter(danmaku: BaseDanmaku): Boolean
}
