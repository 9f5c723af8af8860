/*
 * Sets up a base activity for a video page that sizes a video view to 16:9 of the screen width,
 * ties playback to the activity lifecycle, handles back presses and supports picture-in-picture on
 * API 26 and up. A subclass must call setupPlayer first, because every other hook works on the
 * stored videoView and does nothing while it is null. Each play state change publishes PiP params
 * holding one RemoteAction, whose broadcast carries a control_type. While the activity is in PiP,
 * a receiver maps control_type 1, 2 and 3 to start, pause and replay. Leaving PiP unregisters it
 * and restores the size and controller.
 */
package com.video.cotton.base

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import com.core.engine.base.EngineActivity
import com.core.video.R
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videoplayer.player.BaseVideoView
import com.drake.tooltip.toast
import com.gyf.immersionbar.ImmersionBar

/**
 * Android 8.0 画中画基类
 */
abstract class BaseAndroidOPiPActivity<VD : ViewDataBinding>(layoutId: Int) : EngineActivity<VD>(layoutId) {

    // 画中画广播接收器
    private var pipReceiver: BroadcastReceiver? = null
    // 视频View（由具体页面赋值）
    private var videoView: BaseVideoView<*>? = null
    // 控制器（由具体页面赋值）
    private var videoController: StandardVideoController? = null

    // 屏幕宽度
    private var screenWidth: Int = 0

    /**
     * Activity 创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
    }

    fun setupPlayer(
        mVideoView: BaseVideoView<*>,
        controller: StandardVideoController
    ) {
        videoView = mVideoView
        videoController = controller
        videoView?.setVideoController(controller)

        // The width is read once here and reused when the view is restored after PiP; for example
        // 1080 px gives a height of 1080*9/16 = 607 because integer division drops the .5.
        screenWidth = resources.displayMetrics.widthPixels

        // 16:9 播放器比例
        videoView?.layoutParams = FrameLayout.LayoutParams(
            screenWidth,
            screenWidth * 9 / 16
        )
        bindPipActions(mVideoView)

        // The callback is tied to this activity's lifecycle; when the view's onBackPressed returns
        // false the activity finishes, and when videoView is null the callback does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                videoView?.let { video ->
                    if (!video.onBackPressed()) {
                        finish()
                    }
                }
            }
        })

    }

    /**
     * 画中画父类的绑定画中画事件
     */
    private fun bindPipActions(view: BaseVideoView<*>) {
        // The listener is added only on API 26+, since RemoteAction and PictureInPictureParams
        // need that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        // Each branch replaces the whole action list with a single button; the
                        // control type passed here is the value the PiP receiver switches on.
                        5 -> {
                            addRemoteAction(
                                R.drawable.dkplayer_ic_action_replay,
                                "重新播放",
                                3, 3
                            )
                        }

                        3 -> {
                            addRemoteAction(
                                R.drawable.dkplayer_ic_action_pause,
                                "暂停",
                                2, 2
                            )
                        }

                        4 -> {
                            addRemoteAction(
                                R.drawable.dkplayer_ic_action_play_arrow,
                                "播放",
                                1, 1
                            )
                        }

                    }
                }
            })
        }

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun addRemoteAction(iconId: Int, title: String, controlType: Int, requestCode: Int) {
        // A new list is built on every call, so the params carry only this one action.
        val actions = ArrayList<RemoteAction>()
        // The request code differs per control type so the three PendingIntents stay distinct,
        // because extras are not part of PendingIntent matching; the action string must equal the
        // receiver's IntentFilter.
        val intent = PendingIntent.getBroadcast(
            this, requestCode,
            Intent("media_control").putExtra("control_type", controlType),
            PendingIntent.FLAG_IMMUTABLE
        )
        val action =
            RemoteAction(Icon.createWithResource(this, iconId), title, title, intent)
        actions.add(action)

        val paramsBuilder = PictureInPictureParams.Builder()
        paramsBuilder.setActions(actions)

        setPictureInPictureParams(paramsBuilder.build())
    }

    /**
     * 进入画中画，8.0 以下仅提示
     */
    fun enterPictureInPicture() {
        // Below API 26 the user only gets a toast and no mode change happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPipMode()
        } else {
            toast("暂只支持安卓8.0及以上版本的手机")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun enterPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The PiP window uses the same 16:9 ratio as the inline player.
            val aspectRatio = Rational(16, 9)
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .build()


            enterPictureInPictureMode(params)
        }
    }

    override fun onStart() {
        super.onStart()
        // Playback resumes and pauses with onStart/onStop, so it keeps running while the activity
        // is visible in a PiP window.
        videoView?.resume()
    }


    override fun onStop() {
        super.onStop()
        videoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped before the player is released.
        videoView?.stopPlayback()
        videoView?.release()
    }

    /**
     * 设置状态栏为黑色
     */
    private fun setupStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor("#000000")
            .init()
    }

    /**
     * 画中画状态
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

            // Entering PiP detaches the controller so no control overlay is drawn in the small
            // window, and a fresh receiver is created on each entry.
            if (isInPictureInPictureMode) {

                // 进入画中画：隐藏控制器
                videoView?.setVideoController(null)

                // PIP 模式下给最小尺寸
                videoView?.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                // 注册播放控制广播
                pipReceiver = object : BroadcastReceiver() {

                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Intents with another action are ignored; a missing extra defaults to 0,
                        // which matches no branch.
                        if (intent == null || intent.action != "media_control") {
                            return
                        }

                        when (intent.getIntExtra("control_type", 0)) {
                            1 -> videoView?.start() // 播放
                            2 -> videoView?.pause() // 暂停
                            3 -> videoView?.replay(true) // 重播
                        }
                    }
                }

                // The receiver is registered only for the time spent in PiP.
                registerReceiver(pipReceiver, IntentFilter("media_control"))

            } else {
                // 退出画中画
                unregisterReceiver(pipReceiver)
                // Clearing the field means the next PiP entry registers a new receiver.
                pipReceiver = null

                // 恢复播放器大小
                videoView?.layoutParams =
                    FrameLayout.LayoutParams(
                        screenWidth,
                        screenWidth * 9 / 16 + 1
                    )

                // 恢复控制器
                videoView?.setVideoController(videoController)

                // 强制重新布局
                videoView?.requestLayout()

            }
        }
    }

    companion object

}
