/*
 * Asks the user to confirm a source change in a centered dialog. Confirming starts playback
 * through detailsViewModel according to type, and cancelling does nothing else. While
 * changeSourceTip is false, the choice is saved in sourceTip, 1 for confirm and 0 for cancel. The
 * checkbox writes the inverse of its state into changeSourceTip.
 */
package com.video.cotton.weight

import android.app.Activity
import android.content.Context
import android.view.Surface
import com.core.engine.support.throttleClick
import com.core.video.help.VideoPrefs
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.databinding.ChangeSourcePopupBinding
import com.video.cotton.ui.DetailsViewModel

class SourceTipPopup(
    context: Context,
    private val detailsViewModel: DetailsViewModel,
    val type: Int
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = ChangeSourcePopupBinding.bind(popupImplView)

        // When the tip is no longer shown, the chosen button is remembered
        binding.cancelButton.throttleClick {
            if (!VideoPrefs.PlayerConfig.changeSourceTip) {
                VideoPrefs.PlayerConfig.sourceTip = 0
            }
            dismiss()
        }

        binding.confirmButton.throttleClick {
            // Type 0 calls playSeries(0, 0), and type 1 calls playSeries with its default
            // arguments. Any other value starts nothing but still saves the choice and dismisses.
            when (type) {
                0 -> {
                    detailsViewModel.playSeries(0, 0)
                }
                1 -> {
                    detailsViewModel.playSeries()
                }
            }
            if (!VideoPrefs.PlayerConfig.changeSourceTip) {
                VideoPrefs.PlayerConfig.sourceTip = 1
            }
            dismiss()
        }
        // Checked means the tip is off, so the box starts as the inverse of the stored flag.
        binding.rememberCheckBox.isChecked = !VideoPrefs.PlayerConfig.changeSourceTip
        binding.rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
            VideoPrefs.PlayerConfig.changeSourceTip = !isChecked
        }
    }

    override fun getPopupWidth(): Int {
        // In landscape the dialog takes 46% of the app width, so 2000 px gives 920 px.
        return if (isLandscape(activity)) {
            (XPopupUtils.getAppWidth(activity) * 0.46).toInt()
        } else {
            super.getPopupWidth()
        }
    }

    private fun isLandscape(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val rotation = display.rotation
        // Only the 90 and 270 degree display rotations count as landscape.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
    }

    override fun getImplLayoutId(): Int {
        return R.layout.change_source_popup
    }
}
