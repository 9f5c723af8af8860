package com.core.video.weight

import android.content.Context
import android.widget.SeekBar
import com.core.video.R
import com.core.video.databinding.PopupSkipPtBinding
import com.core.video.help.VideoPrefs
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * Side drawer for skipping the intro and the outro: the switch and the two lengths (in seconds on
 * the bars, stored in ms), saved as they change.
 */
class SkipPtPopup(context: Context) : DrawerPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_skip_pt

    /** 60% of the app's width, as the danmaku drawer (BarragePopup): the bars need room to be dragged. */
    override fun getPopupWidth() = (XPopupUtils.getAppWidth(context) * 0.6).toInt()

    override fun onCreate() {
        super.onCreate()
        val binding = PopupSkipPtBinding.bind(this.popupImplView)
        binding.swBottom.isChecked = VideoPrefs.PlayerConfig.skipPt
        binding.swBottom.setOnCheckedChangeListener { _, isChecked ->
            VideoPrefs.PlayerConfig.skipPt = isChecked
        }
        bindSeek(binding.seekT, binding.tvSkipT, VideoPrefs.PlayerConfig.seekPTou) { VideoPrefs.PlayerConfig.seekPTou = it }
        bindSeek(binding.seekW, binding.tvSkipW, VideoPrefs.PlayerConfig.seekPWei) { VideoPrefs.PlayerConfig.seekPWei = it }
    }

    private fun bindSeek(seekBar: SeekBar, label: android.widget.TextView, storedMs: Int, save: (Int) -> Unit) {
        seekBar.progress = storedMs / 1000
        label.text = "${seekBar.progress}s"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = "${progress}s"
                save(progress * 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
