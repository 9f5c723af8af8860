/*
 * Sets up the application process and tracks when the app comes back to the foreground. onCreate
 * forces light mode, stores the instance in the companion, then, when the process-name check
 * passes, initializes storage, video, engine, event bus, activity callbacks and the ad SDK in a
 * fixed order. The lifecycle callbacks share a started-activity counter and the time the counter
 * last reached zero. When an activity starts after more than 10 seconds with none started,
 * SplashHotActivity is launched. The callbacks can be registered from onCreate or through the
 * companion, and a flag keeps them to one registration.
 */
package com.video.cotton

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.core.engine.AnimeApp
import com.core.video.VideoManager
import com.anythink.core.api.ATSDK
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.novel.AppHolder
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.ui.FirstActivity
import com.video.cotton.ui.SplashHotActivity
import java.util.concurrent.atomic.AtomicInteger

class App : Application() {
    companion object {
        /**
         * Set only in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        /** Registers the activity callbacks once the user agreed to the privacy terms (FirstActivity). */
        fun registerActivityCallbacks() = (application as App).registerActivityCallbacks()
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Must be assigned before the init calls below, because they all receive this field.
        application = this
        AnimeApp.ProcessHelper.getProcessName(this).let {

            if (it.contains("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix("")
                }

                ObjectBoxRepository.init(application)

                AppHolder.setApplication(application)

                VideoManager.init(application)

                AnimeApp.setup(application, 26)
                AnimeApp.init(application, "", "")
                // The SDK init is skipped when AppConfig reports it is already initialized.
                if (!AppConfig.isInitialized) {
                    AnimeApp.initSdk(application, "")
                }

                LiveEventBus.config().enableLogger(false)
                    .lifecycleObserverAlwaysActive(true)//整个生命周期内均可接收消息。
                    .autoClear(false)
                // FirstActivity can also request registration through the companion, so the
                // guarded method is needed to avoid a second set of callbacks.
                registerActivityCallbacks()

                ATSDK.init(application, AppConfig.adId, AppConfig.adKey)

            }
        }

    }

    /**
     * Incremented in onActivityStarted after the splash check and decremented in
     * onActivityStopped, so zero means no activity is started.
     */
    private val activeActivityCount = AtomicInteger(0) // 当前活跃的 Activity 数量
    /**
     * Starts at 0, so the first non-FirstActivity start sees a huge elapsed time and shows the
     * splash.
     */
    private var lastStoppedTime: Long = 0 // 上一次所有 Activity 停止的时间戳

    /**
     * Guard read and written only by registerActivityCallbacks.
     */
    private var callbacksRegistered = false

    private fun registerActivityCallbacks() {
        if (callbacksRegistered) return
        callbacksRegistered = true
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // 可以在这里执行 Activity 创建时的操作
            }

            override fun onActivityStarted(activity: Activity) {
                // The check runs before the increment, so only the first activity of a batch can
                // trigger it, and the SplashHotActivity it launches finds the count at 1 and does
                // not trigger it again. Example: everything stopped at 100000 ms; a start at
                // 111000 gives 11000 > 10000 and shows the splash, while a start at 105000 does
                // not.
                if (activeActivityCount.get() == 0 && System.currentTimeMillis() - lastStoppedTime > 10 * 1000 && activity !is FirstActivity) {
                    // 当第一个 Activity 开始时，检查上次停止到现在是否超过了10秒
                    //App不在前台
                    activity.startActivity(Intent(activity, SplashHotActivity::class.java))
                }
                activeActivityCount.getAndAdd(1) // 原子增加活跃 Activity 数量
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
                // 可以在这里执行 Activity 暂停时的操作
            }

            override fun onActivityStopped(activity: Activity) {
                activeActivityCount.getAndDecrement() // 原子地减少活跃 Activity 数量
                // Records the time only when the last started activity stops. That is the
                // reference point for the 10-second check.
                if (activeActivityCount.get() == 0) {
                    // 如果没有活跃的 Activity，记录当前时间戳
                    lastStoppedTime = System.currentTimeMillis()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // 可以在这里执行保存 Activity 状态时的操作
            }

            override fun onActivityDestroyed(activity: Activity) {
                // 可以在这里执行 Activity 销毁时的操作
            }
        })
    }


}
