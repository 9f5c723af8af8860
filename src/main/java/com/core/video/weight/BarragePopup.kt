/*
 * Shows a side drawer of danmu settings that copies each value from VideoPrefs.DanmuConfig into
 * seek bars, labels and toggles. Each user change is written straight back to those prefs, and the
 * controller is then asked to apply it. onCreate must call bindValues before initListeners,
 * because the listeners are attached only once the binding is set. The number limit row is a
 * three-way choice held in the single maxNum pref and redrawn by updateNumberLimit.
 */
package com.core.video.weight

import android.content.Context
import android.widget.SeekBar
import com.core.engine.support.throttleClick
import com.core.video.R
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.VideoPrefs
import com.core.video.videoplayer.controller.BarrageController
import com.drake.logcat.LogCat
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils

class BarragePopup(
    context: Context,
    private val controller: BarrageController?
) : DrawerPopupView(context) {

    private var binding: PopupBarrageBinding? = null

    /**
     * Compared with the new line count before saving, but nothing in this class assigns it, so it
     * stays 0.
     */
    private var density = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_barrage
    }

    override fun onCreate() {
        super.onCreate()
        bindValues()
        initListeners()
    }

    /**
     * Copies every pref into the views and only then stores the binding, so updateNumberLimit,
     * which returns early without a binding, can draw the limit row; on the first call no listener
     * is attached yet, so setting progress here triggers nothing.
     */
    private fun bindValues() {
        val currentBinding = PopupBarrageBinding.bind(popupImplView)

        val size = VideoPrefs.DanmuConfig.size
        currentBinding.sizeLabel.text = "$size%"
        currentBinding.sizeSeekBar.progress = size

        val speed = VideoPrefs.DanmuConfig.speed
        currentBinding.alphaLabel.text = "$speed%"
        currentBinding.alphaSeekBar.progress = speed

        val alpha = VideoPrefs.DanmuConfig.alpha
        currentBinding.barrageSeekBar.progress = alpha
        currentBinding.barrageLabel.text = "$alpha%"

        val stoke = VideoPrefs.DanmuConfig.stoke
        currentBinding.positionLabel.text = "$stoke%"
        currentBinding.positionSeekBar.progress = stoke

        // The seek bar shows the line count scaled by 10
        val maxLine = VideoPrefs.DanmuConfig.maxLine * 10
        currentBinding.speedLabel.text = "$maxLine%"
        currentBinding.speedSeekBar.progress = maxLine

        // Each toggle is drawn selected when its pref is false, and the click handlers below keep
        // the same inversion.
        currentBinding.barrageCheckBox.isSelected = !VideoPrefs.DanmuConfig.rightDanmu
        currentBinding.colorCheckBox.isSelected = !VideoPrefs.DanmuConfig.topDanmu
        currentBinding.defaultCheckBox.isSelected = !VideoPrefs.DanmuConfig.bottomDanmu

        binding = currentBinding
        updateNumberLimit()
    }

    /**
     * Redraws the limit row from maxNum alone: at most one of colorLabel and titleLabel is
     * selected, and the text field shows a number only for a fixed count.
     */
    private fun updateNumberLimit() {
        val currentBinding = binding ?: return
        // -1: automatic limit, 0: no limit, otherwise a fixed count
        when (VideoPrefs.DanmuConfig.maxNum) {
            -1 -> {
                currentBinding.colorLabel.isSelected = false
                currentBinding.titleLabel.isSelected = true
                currentBinding.inputEditText.setText("")
            }

            0 -> {
                currentBinding.colorLabel.isSelected = true
                currentBinding.titleLabel.isSelected = false
                currentBinding.inputEditText.setText("")
            }

            else -> {
                currentBinding.colorLabel.isSelected = false
                currentBinding.titleLabel.isSelected = false
                currentBinding.inputEditText.setText(VideoPrefs.DanmuConfig.maxNum.toString())
            }
        }
    }

    /**
     * Attaches nothing if bindValues has not yet set the binding.
     */
    private fun initListeners() {
        val currentBinding = binding ?: return

        // Each seek bar listener updates its label, saves its pref and notifies the controller on
        // every progress change, whether the change comes from the user or from code, since
        // fromUser is ignored.
        currentBinding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentBinding.sizeLabel.text = "$progress%"
                VideoPrefs.DanmuConfig.size = progress
                controller?.updateSize()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // alphaSeekBar and alphaLabel carry the speed pref, and barrageSeekBar below carries
        // alpha, matching bindValues.
        currentBinding.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentBinding.alphaLabel.text = "$progress%"
                VideoPrefs.DanmuConfig.speed = progress
                controller?.updateSpeed()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        currentBinding.barrageSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentBinding.barrageLabel.text = "$progress%"
                VideoPrefs.DanmuConfig.alpha = progress
                controller?.updateAlpha()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        currentBinding.positionSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentBinding.positionLabel.text = "$progress%"
                VideoPrefs.DanmuConfig.stoke = progress
                controller?.updateStoke()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        currentBinding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentBinding.speedLabel.text = "$progress%"
                // At least one line
                if (progress == 0) {
                    // Setting progress here re-enters this listener with 10, which saves one line;
                    // the outer call then reads 10 as well and gets the same count.
                    currentBinding.speedSeekBar.progress = 10
                }
                // Integer division drops the remainder, so progress 47 gives 4 lines, while
                // progress 5 gives 0, which equals density and is not saved.
                val maxLine = currentBinding.speedSeekBar.progress / 10
                if (maxLine != density) {
                    VideoPrefs.DanmuConfig.maxLine = maxLine
                    controller?.updateMaxLine()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Each toggle flips its pref and draws the inverse of the new value, so the selection
        // keeps mirroring the negated pref as in bindValues.
        currentBinding.barrageCheckBox.throttleClick {
            val boolean = !VideoPrefs.DanmuConfig.rightDanmu
            currentBinding.barrageCheckBox.isSelected = !boolean
            VideoPrefs.DanmuConfig.rightDanmu = boolean
            controller?.updateRightDanmu()
        }

        currentBinding.colorCheckBox.throttleClick {
            val boolean = !VideoPrefs.DanmuConfig.topDanmu
            currentBinding.colorCheckBox.isSelected = !boolean
            VideoPrefs.DanmuConfig.topDanmu = boolean
            controller?.updateTopDanmu()
        }

        currentBinding.defaultCheckBox.throttleClick {
            val boolean = !VideoPrefs.DanmuConfig.bottomDanmu
            currentBinding.defaultCheckBox.isSelected = !boolean
            VideoPrefs.DanmuConfig.bottomDanmu = boolean
            controller?.updateBottomDanmu()
        }

        // Moving focus to rootLayout and hiding the keyboard takes focus out of the text field
        // before the limit is set to 0 and the row is redrawn.
        currentBinding.colorLabel.throttleClick {
            currentBinding.rootLayout.requestFocus()
            KeyboardUtils.hideSoftInput(currentBinding.inputEditText)
            VideoPrefs.DanmuConfig.maxNum = 0
            updateNumberLimit()
            controller?.updateMaxNum()
        }

        currentBinding.titleLabel.throttleClick {
            currentBinding.rootLayout.requestFocus()
            KeyboardUtils.hideSoftInput(currentBinding.inputEditText)
            // Sets the automatic limit, which selects titleLabel and empties the text field.
            VideoPrefs.DanmuConfig.maxNum = -1
            updateNumberLimit()
            controller?.updateMaxNum()
        }

        currentBinding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            // 6 is the IME "done" action
            if (actionId == 6) {
                currentBinding.rootLayout.requestFocus()
                KeyboardUtils.hideSoftInput(currentBinding.inputEditText)
                // Text that does not parse as an Int, including empty text, becomes 0; for
                // example, typing abc selects colorLabel, and typing -1 selects titleLabel instead
                // of showing a number.
                val maxNum = currentBinding.inputEditText.text.toString().toIntOrNull() ?: 0
                VideoPrefs.DanmuConfig.maxNum = maxNum
                updateNumberLimit()
                controller?.updateMaxNum()
                return@setOnEditorActionListener true
            }
            false
        }

        currentBinding.confirmButton.throttleClick {
            LogCat.d("屏蔽关键字")
        }

        currentBinding.resetButton.throttleClick {
            // Rebinding sets every seek bar's progress again, and where a value changes, the
            // listeners above fire and notify the controller; the toggles and the limit row are
            // only redrawn, with no controller call.
            VideoPrefs.DanmuConfig.clear()
            bindValues()
        }
    }

    override fun getPopupWidth(): Int {
        // The drawer takes 60% of the app width; for example, 1080 px gives 648.
        return (XPopupUtils.getAppWidth(context) * 0.6).toInt()
    }
}
