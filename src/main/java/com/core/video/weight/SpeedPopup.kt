package com.core.video.weight

import android.content.Context
import com.core.video.R
import com.core.video.databinding.ItemSpeedBinding
import com.core.video.databinding.PopupSpeedBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView

/**
 * Side drawer listing the playback speeds; the current one is selected, a tap hands the chosen
 * speed's text to callback and closes the drawer.
 */
class SpeedPopup(
    context: Context,
    private val current: String,
    private val callback: OnSpeedSelectedListener
) : DrawerPopupView(context) {

    fun interface OnSpeedSelectedListener {
        fun onSpeedSelected(speed: String)
    }

    /** Each label must parse as a Float: the caller applies it to the player. */
    private val speeds = listOf("0.5", "0.75", "1.0", "1.25", "1.5", "2.0", "3.0")

    override fun getImplLayoutId() = R.layout.popup_speed

    override fun onCreate() {
        super.onCreate()
        val binding = PopupSpeedBinding.bind(this.popupImplView)
        binding.recyclerSpeed.linear().setup {
            addType<String> { R.layout.item_speed }
            onBind {
                val itemBinding = getBinding<ItemSpeedBinding>()
                itemBinding.textView.text = getModel<String>()
                itemBinding.textView.isSelected = getModel<String>().toFloatOrNull() == current.toFloatOrNull()
            }
            onClick(R.id.tv_speed) {
                callback.onSpeedSelected(getModel())
                dismiss()
            }
        }.models = speeds
    }
}
