/*
 * Shows a centered dialog for the DNS setting. Cancel asks MainViewModel to restart its base
 * request. Confirm posts a default ConfigData to the view model's configData. Both buttons close
 * the dialog. The checkbox stores its new state in AppSettings.dnsState.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Surface
import android.widget.CompoundButton
import com.core.engine.AppSettings
import com.core.engine.support.throttleClick
import com.drake.tooltip.toast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.ConfigData
import com.video.cotton.databinding.DnsPopupBinding
import com.video.cotton.ui.MainViewModel

@SuppressLint("ViewConstructor")
class DNSPopup(context: Context, private val mainViewModel: MainViewModel) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DnsPopupBinding.bind(popupImplView)
        binding.cancelButton.throttleClick {
            mainViewModel.restartBaseRequest()
            dismiss()
        }
        binding.confirmButton.throttleClick {
            // postValue sends the new value to observers on the main thread, so this is safe to
            // call from a click handler.
            mainViewModel.configData.postValue(ConfigData())
            dismiss()
        }
        // The saved state is set before the listener is attached, so filling in the initial value
        // neither toasts nor writes the setting again.
        binding.rememberCheckBox.isChecked = AppSettings.dnsState
        binding.rememberCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(
                buttonView,
                isChecked
            )
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dns_popup
    }

    private fun onSwitchChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The toast shows the new state as the text "true" or "false".
        toast("$isChecked")
        AppSettings.dnsState = isChecked
    }

    override fun getPopupWidth(): Int {
        val activity =  this.activity

        // In landscape the dialog is 46% of the app width. Otherwise it keeps the base popup's
        // default width.
        return if (isLandscape(activity))  {
            (XPopupUtils.getAppWidth(activity) * .46).toInt()
        } else {
            super.getPopupWidth()
        }
    }

    /**
     * The dialog counts as landscape only when the display rotation is 90 or 270 degrees.
     */
    private fun isLandscape(activity: Activity) = when (activity.windowManager.defaultDisplay.rotation) {
        Surface.ROTATION_90, Surface.ROTATION_270 -> true
        else -> false
    }
}
