package com.core.video.weight.danmaku.model

/**
 * What one drawn frame held: its time and the items on screen.
 */
class DanmakuFrame(val time: Long, val items: List<BaseDanmaku>)
