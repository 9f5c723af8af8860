/*
 * Runs a registration screen with two modes, username and email, chosen by tabs that swap the
 * visible input layout and decide which view model call the register button makes. The view model
 * is bound to the layout, and its LiveData drives the UI. The registration result closes the
 * progress dialog and, on success, shows a toast and closes the screen. In account mode it also
 * posts "register" on the "checkEmailBinding" event channel. The code button's state merges two
 * LiveData sources, and the captcha image is fetched when the screen loads and on each tap.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.core.engine.base.EngineActivity
import com.core.engine.support.ViewModelUtils
import com.core.engine.support.throttleClick
import com.drake.logcat.LogCat
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.video.cotton.R
import com.video.cotton.databinding.ActivityRegisterBinding

class RegisterActivity : EngineActivity<ActivityRegisterBinding>(R.layout.activity_register) {

    /**
     * Resolved lazily, on first access in initView.
     */
    private val registerViewModel: RegisterViewModel by lazy {
        ViewModelUtils.activityViewModel(this, RegisterViewModel::class.java)
    }

    /**
     * The register click and the registerResult observer share this one instance; only that
     * observer dismisses it.
     */
    private val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(activity, "注册中...")
    }

    // true while the account tab is selected, false for the email tab
    private var accountMode = true

    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(quitTitleBar: TitleBar) {
                finish()
            }
        })

        binding.viewModel = registerViewModel

        // Sets only the selection flags and the account background. Layout visibility stays as
        // declared in XML until a tab is tapped.
        binding.tvAccountTab.isSelected = true
        binding.tvEmailTab.isSelected = false
        binding.tvAccountTab.setBackgroundResource(R.drawable.bg_tab_selected)

        binding.tvAccountTab.throttleClick {
            applyAccountTabUi()
        }

        binding.tvEmailTab.throttleClick {
            applyEmailTabUi()
        }

        binding.ivCaptcha.throttleClick {
            registerViewModel.getCaptchaImage()
        }

        binding.btnGetCode.throttleClick {
            registerViewModel.sendEmailCode()
        }

        binding.btnRegister.throttleClick {
            // Made non-cancelable so the user cannot close it before registerResult arrives.
            bubbleDialog.apply { setCancelable(false); setCanceledOnTouchOutside(false) }
            bubbleDialog.show()
            // The same accountMode flag is read again in the result observer to decide whether to
            // post the email-binding event.
            if (accountMode) {
                registerViewModel.registerByUsername()
            } else {
                registerViewModel.registerByEmail()
            }
        }

        binding.tvToLogin.throttleClick {
            val context: Context = this@RegisterActivity
            val pairs = emptyArray<Pair<String, Any?>>()
            val intent = Intent(context, LoginActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            if (context !is Activity) {
                intent.newTask()
            }
            // Finishing after the start removes this screen from the back stack, so Back from
            // login does not return here.
            context.startActivity(intent)
            finish()
        }
    }

    override fun initData() {
        // On failure the dialog closes, the screen stays open and nothing is shown here.
        registerViewModel.registerResult.observe(this) { success ->
            bubbleDialog.dismiss()
            if (success) {
                toast("注册成功，自动登录")
                if (accountMode) LiveEventBus.get<String>("checkEmailBinding").post("register")
                finish()
            }
        }

        // Each of these two observers reads the other LiveData's current value, falling back to
        // false or 0 when it is unset. This way either update renders the full button state.
        registerViewModel.sendingCode.observe(this) { isLoading ->
            renderCodeButton(isLoading, registerViewModel.countDown.value ?: 0L)
        }

        registerViewModel.countDown.observe(this) { count ->
            renderCodeButton(registerViewModel.sendingCode.value ?: false, count)
        }

        registerViewModel.captchaImage.observe(this) { base64Image ->
            LogCat.d("图片：$base64Image")
            // An empty string skips the load and leaves the previous image in place.
            if (base64Image.isNotEmpty()) {
                Glide.with(this).load(base64Image).into(binding.ivCaptcha)
            }
        }

        registerViewModel.getCaptchaImage()
    }

    private fun applyAccountTabUi() {
        accountMode = true
        binding.tvAccountTab.isSelected = true
        binding.tvEmailTab.isSelected = false
        binding.tvAccountTab.setBackgroundResource(R.drawable.bg_tab_selected)
        binding.tvEmailTab.background = null
        binding.llAccountRegister.visibility = View.VISIBLE
        binding.llEmailRegister.visibility = View.GONE
    }

    private fun applyEmailTabUi() {
        accountMode = false
        binding.tvAccountTab.isSelected = false
        binding.tvEmailTab.isSelected = true
        binding.tvAccountTab.background = null
        binding.tvEmailTab.setBackgroundResource(R.drawable.bg_tab_selected)
        binding.llAccountRegister.visibility = View.GONE
        binding.llEmailRegister.visibility = View.VISIBLE
    }

    /**
     * Loading takes precedence over the countdown. Loading with countdown 30 shows "发送中..."
     * disabled. Not loading with 30 shows "30s后重新获取" disabled. A countdown of 0 re-enables
     * "获取验证码".
     */
    private fun renderCodeButton(isLoading: Boolean, countDown: Long) {
        binding.btnGetCode.run {
            when {
                isLoading -> { isEnabled = false; text = "发送中..." }
                countDown > 0 -> { isEnabled = false; text = "${countDown}s后重新获取" }
                else -> { isEnabled = true; text = "获取验证码" }
            }
        }
    }
}
