package com.core.video.videocontroller

/**
 * What the VOD control bar tells its owner; every method defaults to doing nothing.
 */
interface VodControlListener {

    fun onBarrageVisibilityChanged(visible: Boolean) {}

    fun onPauseClick() {}

    fun onBarrageTextClick() {}

    fun onSelectWorks() {}

    fun onPlayNext() {}
}
