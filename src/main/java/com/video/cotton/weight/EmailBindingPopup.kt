/*
 * A bottom popup where the user enters an email address and a verification code, asks for a code,
 * and then binds or changes the email through EmailBindingViewModel. The confirm handler checks
 * the input locally, copies it into the view model's email and verifyCode, and calls bindEmail
 * while a non-cancelable bubble dialog is shown. Three observers drive the rest: any bindResult
 * closes the bubble, and only a true result closes the popup and runs the callback, while
 * isLoading and countdown together set the state of the code button.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.core.engine.support.throttleClick
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.video.cotton.R
import com.video.cotton.ui.EmailBindingViewModel

/**
 * 邮箱绑定弹窗
 *
 * @param context       Android 上下文
 * @param isModifyMode  true 为修改邮箱，false 为绑定邮箱，两种模式的 UI 与逻辑相同，仅文案不同
 * @param callback      绑定/修改成功后的回调
 */
@SuppressLint("ViewConstructor")
class EmailBindingPopup(
    context: Context,
    private val isModifyMode: Boolean,
    private val callback: () -> Unit,
) : BottomPopupView(context) {

    private val bubbleDialog by lazy {
        BubbleDialog(context, if (isModifyMode) "" else "")
    }

    /**
     * The view model is created lazily and belongs to this popup instance, which also serves as
     * the lifecycle owner for the observers in onCreate.
     */
    private val emailBindingViewModel: EmailBindingViewModel by lazy {
        EmailBindingViewModel()
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = popupImplView.findViewById<TextView>(R.id.tv_title)!!
        val etEmail = popupImplView.findViewById<EditText>(R.id.et_email)!!
        val etVerifyCode = popupImplView.findViewById<EditText>(R.id.et_verify_code)!!
        val btnGetVerifyCode = popupImplView.findViewById<TextView>(R.id.btn_get_verify_code)!!
        val btnConfirm = popupImplView.findViewById<TextView>(R.id.btn_confirm_binding)!!
        tvTitle.text = if (isModifyMode) "" else ""
        btnConfirm.text = if (isModifyMode) "" else ""


        // 获取验证码按钮（发送邮箱验证码）
        btnGetVerifyCode.throttleClick {
            // Unlike the confirm path, no local format check runs here, so the raw field text goes
            // straight to the view model.
            emailBindingViewModel.email.value = etEmail.text.toString()
            emailBindingViewModel.sendVerifyCode()
        }

        // 确认按钮（校验邮箱/验证码后触发“修改邮箱”或“绑定邮箱”）
        btnConfirm.throttleClick {
            val emailStr = etEmail.text.toString()
            val emailCodeStr = etVerifyCode.text.toString()
            // The checks run in order, and the first one that fails shows a toast and stops the
            // handler. For example, the input "abc" with a filled code fails the format check
            // before the code is looked at.
            when {
                emailStr.isEmpty() -> {
                    toast("")
                }

                !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches() -> {
                    toast("")
                }

                emailCodeStr.isEmpty() -> {
                    toast("")
                }

                else -> {
                    // 验证通过，触发绑定
                    emailBindingViewModel.email.value = emailStr
                    emailBindingViewModel.verifyCode.value = emailCodeStr
                    // The bubble cannot be dismissed by the user, so it stays up until the
                    // bindResult observer closes it.
                    bubbleDialog.setCancelable(false)
                    bubbleDialog.setCanceledOnTouchOutside(false)
                    bubbleDialog.show()
                    emailBindingViewModel.bindEmail()
                }
            }
        }

        emailBindingViewModel.bindResult.observe(this, Observer {
            bubbleDialog.dismiss()
            // On false, the popup stays open so the user can try again, but the bubble is closed
            // in both cases.
            if (it) {
                dismiss()
                callback()
            }
        })

        // Each of these two observers reads the other's current value, so a change to either one
        // recomputes the whole button state. A missing value counts as 0 or false.
        emailBindingViewModel.isLoading.observe(this, Observer {
            updateVerifyButton(btnGetVerifyCode, it, emailBindingViewModel.countdown.value ?: 0L)
        })

        emailBindingViewModel.countdown.observe(this, Observer {
            updateVerifyButton(btnGetVerifyCode, emailBindingViewModel.isLoading.value ?: false, it)
        })
    }

    /**
     * Loading takes precedence over the countdown. For example, loading false with a countdown of
     * 42 disables the button and shows "42", and a countdown of 0 enables it again.
     */
    private fun updateVerifyButton(button: TextView, loading: Boolean, countdown: Long) {
        when {
            loading -> {
                button.isEnabled = false
                button.text = ""
            }

            countdown > 0 -> {
                button.isEnabled = false
                button.text = countdown.toString()
            }

            else -> {
                button.isEnabled = true
                button.text = ""
            }
        }
    }

    /**
     * 设置弹窗最大高度（为屏幕高度的 60%）
     */
    override fun getMaxHeight(): Int {
        // For example, a screen height of 2400 px gives a maximum popup height of 1440 px.
        return (XPopupUtils.getScreenHeight(context) * 0.6).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_email_binding
    }
}
