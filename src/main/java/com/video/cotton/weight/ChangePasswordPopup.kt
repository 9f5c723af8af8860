/*
 * A bottom sheet for changing the password: tapping confirm checks the two trimmed inputs, then
 * posts them to the modify-password URL while a progress bubble is shown. On success it toasts,
 * closes the bubble, runs the caller's callback and dismisses itself. On failure it toasts the
 * error text and stays open, so the user can retry.
 */
package com.video.cotton.weight

import android.content.Context
import android.widget.EditText
import android.widget.TextView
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

class ChangePasswordPopup(context: Context, private val successCallback: () -> Unit) : BottomPopupView(context) {

    /**
     * Lazy, so the bubble is built on the first submit and reused on retries.
     */
    private val bubbleDialog by lazy { BubbleDialog(context, "修改中...") }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_change_password
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 70% of the app height, e.g. 2000 px gives 1400 px.
        return (XPopupUtils.getAppHeight(context) * .7).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val etOldPassword = popupImplView.findViewById<EditText>(R.id.et_old_password)!!
        val etNewPassword = popupImplView.findViewById<EditText>(R.id.et_new_password)!!
        val btnConfirm = popupImplView.findViewById<TextView>(R.id.btn_confirm_change)!!

        btnConfirm.throttleClick {
            val oldPwd = etOldPassword.text.toString().trim()
            val newPwd = etNewPassword.text.toString().trim()

            // The checks run in order, so only the first failing rule is toasted. Trimming makes
            // "abc " equal "abc".
            when {
                oldPwd.isEmpty() -> toast("请输入原始密码")
                newPwd.isEmpty() -> toast("请输入新密码")
                oldPwd == newPwd -> toast("新密码不能与原始密码相同")
                else -> performPasswordChange(oldPwd, newPwd)
            }
        }
    }

    private fun performPasswordChange(oldPwd: String, newPwd: String) {
        // Back presses and outside taps cannot close the bubble while the request runs.
        bubbleDialog.setCancelable(false)
        bubbleDialog.setCanceledOnTouchOutside(false)
        bubbleDialog.show()

        scopeNetLife {
            Post<Empty2Bean>(AppConfig.modifyPasswordUrl) {
                param("old_password", oldPwd)
                param("new_password", newPwd)
                converter = LoggingJsonConverter()
            }.await()
            // The code reaches here only if await returned without throwing; any thrown error goes
            // to the catch block instead.
            toast("密码修改成功")
            bubbleDialog.dismiss()
            // The callback runs before the sheet dismisses itself.
            successCallback()
            dismiss()
        }.catch {
            toast(it.message.toString())
            bubbleDialog.dismiss()
        }
    }
}
