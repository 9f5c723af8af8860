/*
 * Shows a side drawer of screen-mode labels and saves the tapped row's index to
 * VideoPrefs.PlayerConfig.playerScreen, then passes that index to callback and closes. The saved
 * value is a position in speeds, so the row whose index equals it is drawn selected.
 */
package com.core.video.weight

import android.content.Context
import com.core.video.R
import com.core.video.databinding.ItemSpeedBinding
import com.core.video.databinding.PopupSpeedBinding
import com.core.video.help.VideoPrefs
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView

class ScreenPopup(context: Context, private val callback: (Int) -> Unit) :
    DrawerPopupView(context) {
    /**
     * Order matters: tapping "4:3" saves 2, so reordering this list changes what saved values
     * mean.
     */
    private val speeds = listOf("默认", "16:9", "4:3", "填充", "原画", "居中")

    override fun getImplLayoutId() = R.layout.popup_speed


    override fun onCreate() {
        super.onCreate()
        val binding = PopupSpeedBinding.bind(this.popupImplView)
        binding.recyclerSpeed.linear().setup {
            addType<String> { R.layout.item_speed }
            onBind {
                val itemBinding = getBinding<ItemSpeedBinding>()
                itemBinding.textView.text = getModel<String>()
                itemBinding.textView.isSelected = VideoPrefs.PlayerConfig.playerScreen == this.modelPosition
            }
            onClick(R.id.tv_speed) {
                // The pref is written before callback runs, so callback already sees the new
                // value.
                VideoPrefs.PlayerConfig.playerScreen = this.modelPosition
                callback(this.modelPosition)
                dismiss()
            }
        }.models = speeds
    }
}
