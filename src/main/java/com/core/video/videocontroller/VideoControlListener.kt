/*
 * Adds progress, lock and playback-state callbacks to VodControlListener; each has an empty
 * default body, so implementers override only what they need.
 */
package com.core.video.videocontroller

interface VideoControlListener : VodControlListener {

    fun onProgressChanged(duration: Int, position: Int) {}

    fun onLockChanged(isLock: Boolean) {}

    fun onStart(){}

    fun onPause(){}

    fun onComplete(){}

    fun onError(){}

    fun onPrepared(){}

    fun onBuffering(){}

    fun onIdle(){}

    fun onRetry(){}

    fun onRelease(){}
}
