/*
 * Runs a splash screen that either shows a splash ad or moves on, returning to the existing app or
 * starting MainActivity. When key config is missing it fetches it first, clears other activities
 * and waits for configData before deciding. A six-second interval, the splash-ad callback and
 * onResume can each call openMainActivity, and the hasStarted flag holds that call back until the
 * activity is in the foreground.
 */
package com.video.cotton.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.core.engine.base.ActivityStack
import com.core.engine.base.EngineActivity
import com.core.engine.support.activityViewModel
import com.drake.net.NetConfig
import com.drake.net.time.Interval
import com.drake.serialize.intent.newTask
import com.drake.serialize.intent.putExtras
import com.quaterex.AdManager
import com.video.cotton.MainActivity
import com.video.cotton.R
import com.video.cotton.databinding.ActivityFirstBinding
import com.video.cotton.model.AppConfig
import java.util.concurrent.TimeUnit

class SplashHotActivity : EngineActivity<ActivityFirstBinding>(R.layout.activity_first) {

    /**
     * Cleared in onPause, set on each resume, and also set when openMainActivity runs while it is
     * clear.
     */
    private var hasStarted = false
    /**
     * Set only on the missing-config path; while false, openMainActivity just finishes without
     * starting MainActivity.
     */
    private var isMainPrepared = false
    /**
     * Counts down six one-second ticks; its finish callback opens the main screen.
     */
    private val countdownTimer by lazy { Interval(6, 1, TimeUnit.SECONDS) }
    private val mainViewModel: MainViewModel by lazy { activityViewModel(this, MainViewModel::class.java) }

    override fun initView() {
        countdownTimer.life(this).finish { openMainActivity() }
        decideNextStep()
    }

    private fun decideNextStep() {
        val isDataValid = AppConfig.jKey2.isNotEmpty()
                && AppConfig.hostList2.isNotEmpty()
                && NetConfig.host.isNotEmpty()

        if (!isDataValid) {
            mainViewModel.getBaseApi()
            // Closes every other activity, so this path later starts MainActivity instead of
            // returning to one.
            ActivityStack.finishAllExcept(this::class.java)
            isMainPrepared = true
        } else {
            if (AppConfig.splash2.isNotEmpty() && MainViewModel.openScreenEnabled) {
                requestSplash()
            } else {
                openMainActivity()
            }
        }
    }

    override fun initData() {
        mainViewModel.configData.observe(this) {
            if (AppConfig.splash2.isNotEmpty() && MainViewModel.openScreenEnabled) {
                requestSplash()
            } else {
                openMainActivity()
            }
        }
    }

    private fun requestSplash() {
        countdownTimer.start()
        AdManager(activityReference).loadSplashAd(AppConfig.splash2, binding.splashContainer) { success ->
            if (success) {
                // A loaded ad stops the countdown; a failed one moves on immediately.
                countdownTimer.cancel()
            } else {
                openMainActivity()
            }
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back presses are ignored while the splash is showing
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (hasStarted) openMainActivity()
        hasStarted = true
    }

    override fun onPause() {
        super.onPause()
        hasStarted = false
    }

    private fun openMainActivity() {
        // Called while paused, this only arms the flag and returns: if the countdown ends while
        // the user is away, the next onResume sees hasStarted true and opens the main screen.
        if (!hasStarted) {
            hasStarted = true
            return
        }
        if (isMainPrepared) {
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
        }
        finish()
    }
}
