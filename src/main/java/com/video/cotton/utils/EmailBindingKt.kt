/*
 * Extension functions that prompt the user to bind an email, for both activities and fragments.
 * Setting up the listener makes an observer on the "checkEmailBinding" event bus. Each event waits
 * 100 ms and checks the lifecycle, then shows a confirm dialog only when AppConfig.userinfo.email
 * is empty. Confirming opens EmailBindingPopup, and a successful bind shows a toast. The fragment
 * versions build their dialogs on the host activity.
 */
package com.video.cotton.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.drake.tooltip.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.video.cotton.model.AppConfig
import com.video.cotton.weight.EmailBindingPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sets up email binding listener for Activity
 */
fun AppCompatActivity.setupEmailBindingListener() {
    LiveEventBus.get<String>("checkEmailBinding").observe(this) {
        lifecycleScope.launch {
            // Waits 100 ms and then re-checks the lifecycle, so no dialog is built for an activity
            // that has stopped in the meantime.
            delay(100)
            if (this@setupEmailBindingListener.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                checkAndShowEmailBindingDialog()
            }
        }
    }
}

fun AppCompatActivity.checkAndShowEmailBindingDialog() {
    // Only an empty email triggers the prompt; once an email is bound, every event does nothing.
    if (AppConfig.userinfo.email.isEmpty()) {
        XPopup.Builder(this).asConfirm(
            "提示", 
            "为了保障您的账号安全,建议绑定邮箱", 
            "暂不绑定", 
            "立即绑定", 
            {
                // Runs from the confirm button; the cancel listener is null, so declining just
                // closes the dialog.
                showEmailBindingPopup()
            }, null, false
        ).show()
    }
}

fun AppCompatActivity.showEmailBindingPopup() {
    XPopup.Builder(this).asCustom(
        EmailBindingPopup(this, false) {
            toast("邮箱绑定成功")
        }
    ).show()
}

/**
 * Sets up email binding listener for Fragment
 * Observes with the view lifecycle owner
 */
fun androidx.fragment.app.Fragment.setupEmailBindingListener() {
    // viewLifecycleOwner exists only while the fragment has a view, so call this from
    // onViewCreated or later; the observer goes away with the view.
    LiveEventBus.get<String>("checkEmailBinding").observe(viewLifecycleOwner) {
        lifecycleScope.launch {
            delay(100)
            // Checks the fragment's own lifecycle, not the view's.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                checkAndShowEmailBindingDialog()
            }
        }
    }
}

fun androidx.fragment.app.Fragment.checkAndShowEmailBindingDialog() {
    if (AppConfig.userinfo.email.isEmpty()) {
        // A detached fragment has no activity, so the prompt is skipped without any message.
        activity?.let { activity ->
            XPopup.Builder(activity).asConfirm(
                "提示", 
                "为了保障您的账号安全,建议绑定邮箱", 
                "暂不绑定", 
                "立即绑定", 
                {
                    showEmailBindingPopup()
                }, null, false
            ).show()
        }
    }
}

fun androidx.fragment.app.Fragment.showEmailBindingPopup() {
    activity?.let { activity ->
        XPopup.Builder(activity).asCustom(
            EmailBindingPopup(activity, false) {
                toast("邮箱绑定成功")
            }
        ).show()
    }
}
