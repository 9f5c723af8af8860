package com.video.cotton.weight

import android.widget.SeekBar

/**
 * Seek bar listener with empty default implementations of the tracking callbacks.
 */
interface SeekBarCallbacks : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
