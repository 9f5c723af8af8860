/*
 * Runs the password reset in a bottom sheet. The code button hands the typed email to
 * EmailBindingViewModel, whose countdown drives the button's state and label. The confirm button
 * checks the three inputs and posts them, together with the view model's key, to
 * AppConfig.resetPasswordUrl. A bubble dialog that cannot be cancelled covers the request and is
 * dismissed on both success and failure.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.core.engine.support.throttleClick
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter
import com.video.cotton.ui.EmailBindingViewModel

/**
 * Resets the password through the bound email: a code is sent to it, and the code with the new
 * password goes to the reset URL. [successCallback] runs after the reset succeeded.
 */
@SuppressLint("ViewConstructor")
class ForgotPasswordPopup(context: Context, private val successCallback: () -> Unit) :
    BottomPopupView(context) {

    /**
     * Created on first use and reused for every confirm.
     */
    private val bubbleDialog by lazy { BubbleDialog(context, "") }

    /**
     * resetPassword sends this view model's key, so the same instance has to serve both sending
     * the code and the reset.
     */
    private val codeViewModel by lazy { EmailBindingViewModel() }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_forgot_password
    }

    override fun getMaxHeight(): Int {
        // The sheet grows to at most 70% of the screen height, for example 1344 px on a 1920 px
        // screen.
        return (XPopupUtils.getScreenHeight(context) * .7).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val etEmail = popupImplView.findViewById<EditText>(R.id.et_email)!!
        val etVerifyCode = popupImplView.findViewById<EditText>(R.id.et_verify_code)!!
        val etNewPassword = popupImplView.findViewById<EditText>(R.id.et_new_password)!!
        val btnGetVerifyCode = popupImplView.findViewById<TextView>(R.id.btn_get_verify_code)!!
        val btnConfirm = popupImplView.findViewById<TextView>(R.id.btn_confirm_forgot)!!
        // Prefilled with the user's stored email, which the user can still change.
        etEmail.setText(AppConfig.userinfo.email)

        btnGetVerifyCode.throttleClick {
            codeViewModel.email.value = etEmail.text.toString().trim()
            // The email goes to the view model as typed, with no format check at this step.
            codeViewModel.sendVerifyCode()
        }
        codeViewModel.countdown.observe(this, Observer {
            // The button stays disabled while the countdown is above 0 and shows the remaining
            // count; at 0 or below its label is blank.
            btnGetVerifyCode.isEnabled = it <= 0L
            btnGetVerifyCode.text = if (it > 0L) it.toString() else ""
        })

        btnConfirm.throttleClick {
            val emailStr = etEmail.text.toString().trim()
            val codeStr = etVerifyCode.text.toString().trim()
            val passwordStr = etNewPassword.text.toString().trim()
            // Confirm does nothing, with no message, unless the email matches Android's address
            // pattern and both the code and the password are non-blank after trimming.
            if (Patterns.EMAIL_ADDRESS.matcher(emailStr).matches() && codeStr.isNotEmpty() &&
                passwordStr.isNotEmpty()
            ) {
                resetPassword(emailStr, codeStr, passwordStr)
            }
        }
    }

    private fun resetPassword(email: String, code: String, password: String) {
        // Neither back nor an outside touch closes the dialog, so it stays up until the request
        // ends.
        bubbleDialog.setCancelable(false)
        bubbleDialog.setCanceledOnTouchOutside(false)
        bubbleDialog.show()
        // scopeNetLife ties the request to the popup's lifecycle.
        scopeNetLife {
            Post<Empty2Bean>(AppConfig.resetPasswordUrl) {
                param("email", email)
                param("code", code)
                param("key", codeViewModel.key)
                param("password", password)
                converter = LoggingJsonConverter()
            }.await()
            bubbleDialog.dismiss()
            successCallback()
            dismiss()
        }.catch {
            toast(it.message)
            bubbleDialog.dismiss()
        }
    }
}
