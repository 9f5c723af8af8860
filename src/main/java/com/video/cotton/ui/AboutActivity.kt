/*
 * Drives a settings-style screen that shows the app version, cache size and account name, and
 * wires each row to an action: opening the privacy page, watching a reward ad before the contact
 * page, checking for updates, logging in or out, clearing the cache, and toggling three stored
 * switches. initView attaches the listeners, loads a native ad and starts an update check, while
 * initData observes mainViewModel.updateData so any update result opens a popup. onResume
 * refreshes the cache size and account fields each time the screen comes back, so changes made by
 * login, logout or cache clearing show up on return. A non-empty AppConfig.userinfo.token is the
 * test used here for being logged in.
 */
package com.video.cotton.ui

import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.core.engine.AppHolder
import com.core.engine.base.EngineActivity
import com.core.engine.model.CacheChecker
import com.core.engine.support.ViewModelUtils
import com.core.engine.support.throttleClick
import com.core.video.help.FileUtils
import com.core.video.help.VideoPrefs.PlayerConfig
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.video.cotton.R
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.Userinfo
import com.video.cotton.databinding.ActivityAboutBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.model.LoggingJsonConverter
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.AdTipPopup
import com.video.cotton.weight.UpdatePopup

class AboutActivity : EngineActivity<ActivityAboutBinding>(R.layout.activity_about) {

    private val mainViewModel: MainViewModel by lazy {
        ViewModelUtils.activityViewModel(this, MainViewModel::class.java)
    }

    /**
     * Loading dialog for the logout request; scopeDialog shows it while the request runs.
     */
    private val bubbleDialog: BubbleDialog by lazy {
        BubbleDialog(mContext, "")
    }

    /**
     * A separate dialog for the reward ad. It is shown before the ad loads and dismissed in the ad
     * callback, just before the contact page opens.
     */
    private val progressBar: BubbleDialog by lazy {
        BubbleDialog(mContext,"")
    }
    override fun initView() {
        setTitleBar(binding.titleBar)
        binding.tvVersion.text = "" + AppConfig.appVersion


        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })


        binding.llDisclaimer.throttleClick {
            val intent = Intent(this@AboutActivity, PrivacyActivity::class.java)
            // The only extra sent to PrivacyActivity is the key "type" with the value "PRIVACY".
            val params = arrayOf<Pair<String, Any?>>("type" to "PRIVACY")
            if (params.isNotEmpty()) {
                intent.putExtras(*params)
            }
            if (this@AboutActivity !is Activity) {
                intent.newTask()
            }
            this@AboutActivity.startActivity(intent)
        }


        binding.llContact.throttleClick {
            XPopup.Builder(this@AboutActivity.mContext)
                .asCustom(AdTipPopup(this@AboutActivity.mContext,4) {
                    loadRewardVideo()
                })
                .show()
        }

        binding.llUpdate.throttleClick {
            mainViewModel.checkUpdate(true)
        }



        binding.llAccount.throttleClick {
            // 只有未登录时才启动登录页面
            if (AppConfig.userinfo.token.isEmpty()) {
                val intent = Intent(this@AboutActivity, LoginActivity::class.java)
                val params = arrayOf<Pair<String, Any?>>()
                if (params.isNotEmpty()) {
                    intent.putExtras(*params)
                }
                if (this@AboutActivity !is Activity) {
                    intent.newTask()
                }
                this@AboutActivity.startActivity(intent)
            }
        }

        // Each switch is given its stored value before its listener is attached, so setting the
        // initial state does not write the value back.
        binding.switchOrientation.isChecked = PlayerConfig.enableOrientation
        binding.switchOrientation.setOnCheckedChangeListener { _, isChecked ->
            PlayerConfig.enableOrientation = isChecked
        }

        binding.switchChangeSourceTip.isChecked = PlayerConfig.changeSourceTip
        binding.switchChangeSourceTip.setOnCheckedChangeListener { _, isChecked ->
            PlayerConfig.changeSourceTip = isChecked
        }

        binding.switchSetting.isChecked = AppHolder.appSettings.getSettingEnabled()
        binding.switchSetting.setOnCheckedChangeListener { _, isChecked ->
            AppHolder.appSettings.setSettingEnabled(isChecked)
        }

        binding.llClear.throttleClick {
            XPopup.Builder(this@AboutActivity.mContext)
                .asConfirm("", "是否清除应用缓存?") {
                    // clearCache runs on the IO dispatcher. The label and toast update only after
                    // it returns, inside the lifecycle scope, which is cancelled when the activity
                    // is destroyed.
                    scopeLife {
                        withIO {
                            CacheChecker.clearCache(mContext.cacheDir)
                        }
                        binding.tvCache.text = ""
                        toast("")
                    }
                }
                .show()

        }


        binding.tvExit.throttleClick {
            XPopup.Builder(this@AboutActivity.mContext)
                .asConfirm("", "是否退出当前账号?") {
                    logout()
                }
                .show()

        }

        // The native ad is rendered into frContainer using the id from AppConfig.nativeAd.
        com.quaterex.AdManager(getActivityReference()).loadNativeAd(AppConfig.nativeAd, binding.frContainer)
        // An update check also runs at startup without an argument, while the update row passes
        // true. Either result reaches the updateData observer set up in initData.
        mainViewModel.checkUpdate()
    }

    override fun onResume() {
        super.onResume()
        // The cache size is recomputed on every resume, so a clear done while this screen is
        // showing appears the next time it resumes.
        binding.tvCache.text = FileUtils.getFormattedSize(CacheChecker.getCacheSize(mContext.cacheDir))
        val userinfo = AppConfig.userinfo
        if (userinfo.token.isNotEmpty()){
            binding.tvUsername.text = userinfo.username
            binding.tvExit.isVisible = true
        }else{
            binding.tvUsername.text = ""
            binding.tvExit.isVisible = false
        }

    }


    override fun initData() {
        setupEmailBindingListener()
        // The update popup cannot be closed with the back button or by touching outside it.
        mainViewModel.updateData.observe(this) { packageData ->
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(UpdatePopup(this, packageData))
                .show()
        }
    }


    /**
    退出登录
     */
    private fun logout() {
        // The loading dialog's title is reset to an empty string before the request starts.
        bubbleDialog.updateTitle("")
        // 1. 开启 net 协程
        scopeDialog(bubbleDialog) {
            // 2. 真正的网络请求
            Post<Empty2Bean>(AppConfig.logoutUrl) {
                // The response is parsed into Empty2Bean by LoggingJsonConverter, but the parsed
                // result is never used.
                converter = LoggingJsonConverter()
            }.await()
        }.finally {
            // 3. 无论成功失败 → 清理本地用户信息 & 跳登录页
            AppConfig.userinfo = Userinfo()
            // LoginActivity opens on top of this screen without finishing it, so returning from it
            // goes through onResume, which re-reads userinfo.
            val intent = Intent(this@AboutActivity, LoginActivity::class.java)
            val params = arrayOf<Pair<String, Any?>>()
            if (params.isNotEmpty()) {
                intent.putExtras(*params)
            }
            if (this@AboutActivity !is Activity) {
                intent.newTask()
            }
            this@AboutActivity.startActivity(intent)
        }
    }



    private fun loadRewardVideo() {
        progressBar.show()
        // The ad id comes from AppConfig.reward2. The contact page is opened only from inside this
        // callback.
        com.quaterex.AdManager(getActivityReference()).loadRewardVideoAd(AppConfig.reward2) {
            progressBar.dismiss()
            val intent = Intent(this@AboutActivity, ContactActivity::class.java)
            val params = arrayOf<Pair<String, Any?>>()
            if (params.isNotEmpty()) {
                intent.putExtras(*params)
            }
            if (this@AboutActivity !is Activity) {
                intent.newTask()
            }
            startActivity(intent)
        }
    }
}
