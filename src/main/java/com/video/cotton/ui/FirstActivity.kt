/*
 * Runs the launch screen: it may first show a privacy popup, then asks MainViewModel for the base
 * API or the config, and then shows a splash ad or opens MainActivity and finishes. MainViewModel
 * drives progress through two LiveData streams. requestState updates the status text, the log and
 * a watchdog countdown. configData chooses between a DNSPopup on error, the splash ad or
 * MainActivity. A fallback timer started with the ad opens MainActivity unless the ad reports a
 * successful load first, and the resumed flag holds back navigation that arrives while the screen
 * is paused.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.core.engine.AppHolder
import com.core.engine.base.EngineActivity
import com.core.engine.support.ViewModelUtils
import com.core.engine.weight.PrivacyPopup
import com.core.video.help.VideoPrefs
import com.drake.net.time.Interval
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.quaterex.AdManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.video.cotton.App
import com.video.cotton.MainActivity
import com.video.cotton.R
import com.video.cotton.databinding.ActivityFirstBinding
import com.video.cotton.model.AppConfig
import com.video.cotton.weight.DNSPopup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class FirstActivity : EngineActivity<ActivityFirstBinding>(R.layout.activity_first) {

    private val viewModel by lazy {
        ViewModelUtils.activityViewModel(
            this,
            MainViewModel::class.java
        )
    }

    /**
     * Created in loadSplashAd on first use and reused after that; released and cleared in
     * onDestroy.
     */
    private var splashAd: AdManager? = null
    private var detailExpanded = false

    /**
     * True while in the foreground; launchMainActivity also sets it while paused, so the next
     * onResume carries out the held-back navigation.
     */
    private var resumed = false

    /**
     * Guards the splash ad: loadSplashAd starts it, a loaded ad cancels it, and its finish handler
     * opens MainActivity.
     */
    private val configTimeoutInterval by lazy { Interval(6, 1, TimeUnit.SECONDS) }
    /**
     * Watchdog for the view model's request steps, restarted on each requestState that is still
     * waiting; its finish handler acts on the last stored type.
     */
    private val requestInterval by lazy { Interval(10, 1, TimeUnit.SECONDS) }

    private val dateFormat = SimpleDateFormat("", Locale.getDefault())

    /**
     * Last request step and status text from requestState, read by the requestInterval tick and
     * finish handlers.
     */
    private var type = ""
    private var tip = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_BAR).init()
        // When the stored versionNum2 differs, the cached host list is dropped, so fetchConfig
        // takes the getBaseApi path.
        if (AppConfig.versionNum2 != 210) {
            AppConfig.hostList2 = arrayListOf()
        }

        if (AppConfig.privacy) {
            XPopup.Builder(appCompatActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PrivacyPopup(
                        appCompatActivity,
                        object : PrivacyPopup.PrivacyCallback {
                            // On agreement the app-wide setup runs before the first config fetch,
                            // and the privacy flag is cleared so this popup branch is not taken
                            // again.
                            override fun onAgree() {
                                AppHolder.launch(App.registerActivityCallbacks(), "")
                                fetchConfig()
                                AppConfig.privacy = false
                            }

                            override fun onDisagree() {
                                finish()
                            }

                            override fun onUserAgreementClick() {
                                val context: Context = this@FirstActivity
                                val pairs = arrayOf<Pair<String, Any?>>("type" to "SERVICE")
                                val intent = Intent(context, PrivacyActivity::class.java)
                                if (pairs.isNotEmpty()) {
                                    intent.putExtras(*pairs)
                                }
                                if (context !is Activity) {
                                    intent.newTask()
                                }
                                context.startActivity(intent)
                            }

                            override fun onPrivacyPolicyClick() {
                                val context: Context = this@FirstActivity
                                val pairs = arrayOf<Pair<String, Any?>>("type" to "PRIVACY")
                                val intent = Intent(context, PrivacyActivity::class.java)
                                if (pairs.isNotEmpty()) {
                                    intent.putExtras(*pairs)
                                }
                                if (context !is Activity) {
                                    intent.newTask()
                                }
                                context.startActivity(intent)
                            }

                        })
                ).show()
        } else {
            fetchConfig()
        }
        VideoPrefs.ShortCache.clear()
        // Back presses are swallowed during startup, so the user cannot leave mid-request; the
        // privacy and DNS popups also ignore back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //阻止返回键
            }
        })
        // Each tick shows the current tip with the tick value appended. On finish, a still-empty
        // type triggers bindInviteCode, and a type of "开始请求配置" logs a timeout and reports failure
        // through onBaseFailed; any other type does nothing.
        requestInterval.subscribe { remainTime ->
            binding.tvBasicInfo.text = "$tip:($remainTime"

        }.finish {
            if (type == "") {
                appendLog("")
                viewModel.bindInviteCode()
            } else if (type == "开始请求配置") {
                appendLog("配置请求超时×")
                viewModel.onBaseFailed()
            }

        }
        binding.logContainer.setOnClickListener { toggleDetail(it) }
    }

    private fun toggleDetail(view: View) {
        detailExpanded = !detailExpanded
        binding.svFullLog.visibility = if (detailExpanded) View.VISIBLE else View.GONE
    }

    override fun initData() {

        // life ties the timer to this activity's lifecycle; only loadSplashAd starts it.
        configTimeoutInterval.life(appCompatActivity)
            .finish {
                launchMainActivity()
            }

        // A non-empty errorMsg shows a DNSPopup that cannot be dismissed, holds the view model and
        // ends handling here. Otherwise the splash ad loads only when splash2 is set and
        // openScreenEnabled is true; in every other case MainActivity opens directly.
        viewModel.configData.observe(this) { data ->
            if (data.errorMsg.isNotEmpty()) {
                XPopup.Builder(appCompatActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        DNSPopup(
                            appCompatActivity, viewModel

                        )
                    ).show()
                return@observe
            }
            if (AppConfig.splash2.isNotEmpty() && MainViewModel.openScreenEnabled) {
                loadSplashAd()
            } else {
                launchMainActivity()
            }
        }

        viewModel.requestState.observe(this) { state ->
            type = state.type
            tip = state.tip
            binding.tvBasicInfo.text = tip
            appendLog(state.tip + "-" + state.errorMsg)
            // An empty type or "开始请求配置" means a request is still pending, so the countdown starts
            // over; any other type ends the wait.
            if (type == "" || type == "开始请求配置") {
                requestInterval.cancel()
                requestInterval.start()
            } else {
                requestInterval.cancel()
            }
        }
    }

    /**
     * Puts a timestamped line in front of the existing log, so the newest entry is on top, then
     * trims the trailing newline left when the log was empty. Example: with the log "A",
     * appendLog("B") gives "[t] B\nA".
     */
    private fun appendLog(msg: String) {
        val line = "[${
            dateFormat.format(Date())
        }] $msg\n${
            binding.tvFullLog.text
        }"
        binding.tvFullLog.text = line.trimEnd()
    }

    private fun loadSplashAd() {
        configTimeoutInterval.start()
        if (splashAd == null) {
            splashAd = AdManager(activityReference)
        }
        // A loaded ad cancels the fallback timer; a failed load opens MainActivity at once.
        splashAd?.loadSplashAd(AppConfig.splash2, binding.splashContainer) { loaded ->
            if (loaded) {
                configTimeoutInterval.cancel()
            } else {
                launchMainActivity()
            }
        }
    }

    private fun fetchConfig() {
        // Without a cached host list or key the base API is fetched first; otherwise the config is
        // requested directly.
        if (AppConfig.hostList2.isEmpty() || AppConfig.jKey2.isEmpty()) {
            viewModel.getBaseApi()
        } else {
            viewModel.getConfig()
        }
    }

    override fun onResume() {
        super.onResume()

        // resumed can only be true here if a navigation was held back while paused, so it runs
        // now; the first resume only marks the activity as resumed.
        if (resumed) launchMainActivity()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    private fun launchMainActivity() {
        // While paused, defer the navigation to the next onResume
        if (!resumed) {
            resumed = true
            return
        }
        val context: Context = this
        val pairs = arrayOf<Pair<String, Any?>>()
        val intent = Intent(context, MainActivity::class.java)
        if (pairs.isNotEmpty()) {
            intent.putExtras(*pairs)
        }
        if (context !is Activity) {
            intent.newTask()
        }
        context.startActivity(intent)
        // Finishing drops the launch screen, so MainActivity does not return to it.
        finish()
    }

    override fun onDestroy() {
        // The ad's views and resources are released and the fallback timer is stopped before the
        // activity is torn down.
        binding.splashContainer.removeAllViews()
        splashAd?.release()
        splashAd = null
        configTimeoutInterval.cancel()
        super.onDestroy()
    }
}
