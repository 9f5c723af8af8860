/*
 * Checks the current, new and confirmation passwords on the device, then posts the old and new
 * values to the password-change address in AppConfig. The confirm button calls validation through
 * a tap guard, and only input that passes every check reaches the network call, which runs inside
 * a scope tied to a busy dialog. On success the stored user info is replaced with a fresh Userinfo
 * and the screen closes.
 */
package com.video.cotton.ui

import android.text.TextUtils
import com.core.engine.base.EngineActivity
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.toast
import com.drake.tooltip.dialog.BubbleDialog
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.lanrorex.novel.utils.clickNoRepeat
import com.video.cotton.R
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.Userinfo
import com.video.cotton.databinding.ActivityChangePasswordBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter

class ChangePasswordActivity : EngineActivity<ActivityChangePasswordBinding>(R.layout.activity_change_password) {

    /**
     * Lazy, so the dialog is built on the first submit and reused for later ones.
     */
    private val bubbleDialog by lazy { BubbleDialog(this, "修改中...") }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.btnConfirm.clickNoRepeat() {
            validateAndSubmit()
        }
    }

    /**
     * Checks stop at the first failure, in this order: empty current, empty new, confirmation
     * mismatch, then new equal to current. Trimming makes a field of only spaces count as empty.
     */
    private fun validateAndSubmit() {
        val currentPassword = binding.etCurrentPassword.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()

        if (TextUtils.isEmpty(currentPassword)) {
            toast("请输入原始密码")
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            toast("请输入新密码")
            return
        }
        if (confirmPassword != newPassword) {
            toast("两次输入的密码不一致")
            return
        }
        if (currentPassword == newPassword) {
            toast("新密码不能与当前密码相同")
            return
        }

        performPasswordChange(currentPassword, newPassword)
    }

    private fun performPasswordChange(currentPassword: String, newPassword: String) {
        scopeDialog(bubbleDialog) {
            val url = AppConfig.modifyPasswordUrl
            val data = Post<Empty2Bean>(url) {
                param("old_password", currentPassword)
                param("new_password", newPassword)
                converter = LoggingJsonConverter()
            }.await()
            toast("密码修改成功")
            // Reached only if await returns without throwing, so a failed request leaves the
            // stored user info and the screen unchanged.
            AppConfig.userinfo = Userinfo()
            finish()
        }
    }
}
