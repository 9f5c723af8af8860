/*
 * Gives empty defaults for both touch callbacks, leaving only progress changes to implement.
 */
package com.core.video.help

import android.widget.SeekBar

interface SeekBarTouchListener : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
