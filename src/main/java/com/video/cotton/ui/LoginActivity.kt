/*
 * The login screen, bound two-way to LoginViewModel. The login button shows a blocking dialog and
 * calls login, and the loginResult observer closes that dialog after each attempt. Registration
 * replaces this screen, and a forgotten password opens a popup.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.core.engine.support.ViewModelUtils
import com.core.engine.support.throttleClick
import com.drake.serialize.intent.openActivity
import com.drake.tooltip.dialog.BubbleDialog
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.databinding.ActivityLoginBinding
import com.video.cotton.weight.ForgotPasswordPopup

class LoginActivity : EngineActivity<ActivityLoginBinding>(R.layout.activity_login) {

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelUtils.activityViewModel(this, LoginViewModel::class.java)
    }

    private val bubbleDialog: BubbleDialog by lazy { BubbleDialog(this, "") }

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        binding.setViewModel(loginViewModel)
        // Without a lifecycle owner the binding would not follow the LiveData fields.
        binding.lifecycleOwner = this

        binding.loginButton.throttleClick {
            // Not cancelable: loginResult is posted after every attempt, empty fields included,
            // and that is what dismisses it.
            bubbleDialog.setCancelable(false)
            bubbleDialog.show()
            loginViewModel.login()
        }
        binding.registerText.throttleClick {
            openActivity<RegisterActivity>()
            // Finishing here means back from registration does not return to this screen.
            finish()
        }
        binding.forgotPasswordText.throttleClick {
            XPopup.Builder(this@LoginActivity)
                .asCustom(ForgotPasswordPopup(this@LoginActivity) { })
                .show()
        }
    }

    override fun initData() {
        // Only success closes the screen; on failure the form stays as it was.
        loginViewModel.loginResult.observe(this) { success ->
            bubbleDialog.dismiss()
            if (success) {
                // Posts "login" on the "checkEmailBinding" channel before the screen closes.
                LiveEventBus.get<String>("checkEmailBinding").post("login")
                finish()
            }
        }
    }
}
