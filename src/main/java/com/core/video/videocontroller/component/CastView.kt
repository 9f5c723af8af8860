/*
 * A FrameLayout control component that stays hidden until the player reports event 9, then runs a
 * DLNA cast session. Picking a device in the popup either reuses that device's DlnaPlayer or
 * creates one; in both cases playDlna is reached, directly or once the new player connects.
 * playDlna loads mUrl and mTitle and starts a once-per-second position poll whose PositionCallback
 * writes into timePosBean, which the layout is bound to. Device transport-state callbacks update
 * transportState, and the play button reads it to choose between play and pause. release clears
 * listeners and calls reset, which stops playback and frees the player of every device chosen so
 * far.
 */
package com.core.video.videocontroller.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.core.engine.support.getString
import com.core.engine.support.throttleClick
import com.core.video.R
import com.core.video.bean.TimePosBean
import com.core.video.databinding.LayoutCastViewBinding
import com.core.video.dlna.dmc.DlnaManager
import com.core.video.dlna.dmc.control.DeviceListener
import com.core.video.dlna.dmc.control.DlnaPlayer
import com.core.video.dlna.dmc.control.ResultCallback
import com.core.video.videocontroller.VideoControlListener
import com.core.video.videoplayer.controller.ControlComponent
import com.core.video.videoplayer.controller.ControlWrapper
import com.core.video.videoplayer.player.BaseVideoView
import com.core.video.videoplayer.util.PlayerLog
import com.core.video.videoplayer.util.findActivity
import com.core.video.weight.DLNAPopup
import com.drake.net.utils.scope
import com.drake.tooltip.toast
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportState
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale

class CastView : FrameLayout, ControlComponent {

    /**
     * Assigned in setup, which every constructor calls, so it exists before any click handler or
     * callback touches it.
     */
    private lateinit var binding: LayoutCastViewBinding
    // 每秒查询一次投屏播放进度
    private val timer = LoopHandler(1_000L) {
        // Runs on the main looper; while dlnaPlayer is null a tick does nothing, but the loop
        // keeps rescheduling until stop is called.
        dlnaPlayer?.getPositionInfo(PositionCallback(this@CastView))
    }
    /**
     * Set by attach and nulled by release; used only to signal startCast and stopCast to the
     * player.
     */
    private var controlWrapper: ControlWrapper? = null
    /**
     * One bean is bound to the layout in setup; PositionCallback and reset change its fields
     * rather than replacing it, so the binding keeps seeing updates.
     */
    private val timePosBean: TimePosBean by lazy {
        TimePosBean()
    }
    var mTitle: String = ""
    var mUrl: String = ""
    /**
     * Every device picked in the popup, kept without duplicates so reset releases each device's
     * player exactly once.
     */
    private val devices = arrayListOf<Device<*, *, *>>()
    /**
     * The current cast target; while it is null the close and play buttons only show a toast.
     */
    private var device: Device<*, *, *>? = null
    private var popup: DLNAPopup? = null
    private var dlnaPlayer: DlnaPlayer? = null

    private val activity: AppCompatActivity? by lazy { context.findActivity() }
    private var contextRef: WeakReference<Context>? = null
    /**
     * Listeners are appended without a duplicate check, so one added twice receives each call
     * twice.
     */
    private val vodControlListeners = ArrayList<VideoControlListener>()

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        binding = LayoutCastViewBinding.inflate(LayoutInflater.from(context), this, true)
        setVisibility(View.GONE)
        contextRef = WeakReference(context)
        binding.timePos = timePosBean
        // The popup callback reads controlWrapper only when a device is picked, so attach only has
        // to happen before the user chooses.
        initDlnaPopup()
        binding.closeView.throttleClick {
            if (device == null) {
                toast("")
            } else {
                binding.titleView.text = R.string.wait_root.getString()
                binding.netTextView.text = R.string.wait_dlan.getString()
                mTitle = ""
                dlnaPlayer?.stop()
                // Stopping the poll here keeps position queries from continuing against a stopped
                // device.
                timer.stop()
                transportState = TransportState.NO_MEDIA_PRESENT
                BaseVideoView.isCasting = false
                this@CastView.setVisibility(View.GONE)
                controlWrapper?.stopCast()
            }
        }
        binding.playView.throttleClick {
            if (device == null) {
                toast("")
            } else {
                // Uses the last state the device listener reported; any state other than PLAYING,
                // including NO_MEDIA_PRESENT before any report, sends play.
                when (transportState) {
                    TransportState.PLAYING -> dlnaPlayer?.pause()
                    else -> dlnaPlayer?.play()
                }
            }
        }
        binding.changeRootView.throttleClick {
            showDlnaPopup()
        }
        binding.fullNextView.throttleClick {
            for (listener in vodControlListeners) {
                listener.onComplete()
            }
        }
        binding.changeSourceView.throttleClick {
            for (listener in vodControlListeners) {
                listener.onPause()
            }
        }
        // 设置进度条监听
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking waits until the first successful poll has set a non-zero duration; the bar's
            // raw progress value is passed straight to seekTo.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    if (duration > 0) {
                        dlnaPlayer?.seekTo(it.progress)
                    }
                }
            }
        })
    }


    //播放状态
    private var transportState: TransportState = TransportState.NO_MEDIA_PRESENT

    /**
     * Milliseconds, filled once by PositionCallback; while the device reports a zero duration it
     * stays 0 and is retried on the next poll.
     */
    private var duration = 0L

    /**
     * The coroutine stops the device, waits 200 ms, loads the data source, waits 300 ms, then
     * sends play whether or not the load callback has reported yet. The poll timer starts only on
     * load success.
     */
    private fun playDlna() {
        scope {
            dlnaPlayer?.stop()
            delay(200)
            dlnaPlayer?.setDataSource(mUrl, mTitle, object : ResultCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    PlayerLog.log("$mUrl")
                    binding.netTextView.text = ""
                    timer.start()
                }

                override fun onFailure(msg: String) {
                    PlayerLog.log("${msg}")
                }
            })
            delay(300L)
            dlnaPlayer?.play()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }


    // 返回组件的实际类型应该是View。
    override fun getView() = this

    /**
     * Only event 9 is handled; bringToFront raises this view above its siblings in the parent.
     */
    override fun onPlayStateChanged(event: Int) {
        when (event) {
            9 -> {
                //去投屏
                setVisibility(View.VISIBLE)
                bringToFront()
            }
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {}

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onPlayerStateChanged(playMode: Int) {

    }

    // 循环执行任务的Handler
    private class LoopHandler(private val delay: Long, private val task: Runnable) :
        Handler(Looper.getMainLooper()) {

        /**
         * Runs the task and then queues the next message, so each tick starts one delay after the
         * previous task returns.
         */
        override fun handleMessage(msg: Message) {
            task.run()
            sendEmptyMessageDelayed(101, delay)
        }

        /**
         * Removing pending messages first keeps repeated starts from running parallel loops; the
         * default 0 makes the first tick immediate.
         */
        fun start(delay: Long = 0L) {
            stop()
            sendEmptyMessageDelayed(101, delay)
        }

        fun stop() {
            removeMessages(101)
        }
    }

    private class PositionCallback(private val view: CastView) : ResultCallback<PositionInfo> {

        override fun onSuccess(result: PositionInfo) {
            // For example, trackDurationSeconds 125 gives a duration of 125000 ms.
            if (view.duration == 0L) view.duration = result.trackDurationSeconds * 1000
            view.timePosBean.curTime = (result.trackElapsedSeconds * 1000).toInt()
            view.timePosBean.timePos = String.format(
                "",
                view.formatTime(result.trackElapsedSeconds * 1000),
                view.formatTime(result.trackDurationSeconds * 1000)
            )
            view.timePosBean.duration = (result.trackDurationSeconds * 1000).toInt()
        }

        /**
         * A failed poll clears the displayed values but leaves view.duration as it was, so seeking
         * stays enabled.
         */
        override fun onFailure(msg: String) {
            view.timePosBean.curTime = 0
            view.timePosBean.timePos = "--:--/--:--"
            view.timePosBean.duration = 0
        }
    }

    /**
     * The popup is built only once, and only while the context reference is still live.
     */
    private fun initDlnaPopup() {
        contextRef?.let { ref ->
            ref.get()?.let { context ->
                if (popup == null) {
                    popup = DLNAPopup(context) {
                        // This callback runs after the user picks a device: it signals startCast,
                        // records the device and sets up playback on it.
                        controlWrapper?.startCast()
                        device = popup?.device
                        device?.let { de ->
                            if (!devices.contains(de)) {
                                devices.add(de)
                            }
                            // An existing player for the device is reused and played at once; a
                            // new player instead plays from onConnected.
                            dlnaPlayer = DlnaManager.getPlayer(de)
                            if (dlnaPlayer == null) {
                                dlnaPlayer = DlnaManager.createPlayer(de, object : DeviceListener {
                                    override fun onConnected(device: Device<*, *, *>) {
                                        PlayerLog.log("$mUrl")
                                        playDlna()
                                    }

                                    override fun onDisconnected(device: Device<*, *, *>) {
                                        binding.netTextView.text = ""
                                    }

                                    override fun onTransportStateChanged(state: TransportState) {
                                        PlayerLog.log("$state")
                                        // Stored for the play button's toggle; the button is
                                        // selected only while the device reports PLAYING.
                                        transportState = state
                                        binding.playView.isSelected = state == TransportState.PLAYING
                                        binding.netTextView.text = when (state) {
                                            TransportState.TRANSITIONING -> ""
                                            TransportState.PLAYING -> ""
                                            TransportState.PAUSED_PLAYBACK -> ""
                                            TransportState.STOPPED -> ""
                                            else -> ""
                                        }
                                    }
                                })
                            } else {
                                playDlna()
                            }
                            // Runs on both branches, after the player setup, showing the device
                            // name and a waiting status.
                            binding.titleView.text = de.details.friendlyName
                            binding.netTextView.text = R.string.wait_dlan.getString()
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, 3725000 ms gives totalSeconds 3725, so hours 1, minutes 2 and seconds 5; a zero
     * hour count picks the two-field format.
     */
    private fun formatTime(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val stringBuilder = StringBuilder()
        val mFormatter = Formatter(stringBuilder, Locale.US)
        return if (hours == 0L) mFormatter.format("", minutes, seconds).toString() else mFormatter.format(
            "",
            hours,
            minutes,
            seconds
        ).toString()
    }

    fun setVodControlListener(vodControlListener: VideoControlListener) {
        vodControlListeners.add(vodControlListener)
    }

    /**
     * A url without an "http" prefix starts the local server and has its base URL prepended. The
     * new media is pushed at once only while isCasting is true; otherwise it waits for the next
     * device connection.
     */
    fun playUrl(url: String, title: String) {
        this.mUrl = url
        this.mTitle = title
        if (!url.startsWith("http")) {
            DlnaManager.startLocalServer()
            this.mUrl = "${DlnaManager.getLocalServer()?.getBaseUrl()}${this.mUrl}"
        }
        if (BaseVideoView.isCasting) {
            playDlna()
        }
    }

    /**
     * The popup is shown only when an activity is found and is not finishing.
     */
    fun showDlnaPopup() {
        contextRef?.let { cref ->
            cref.get()?.findActivity()?.let {
                if (!it.isFinishing)
                    XPopup.Builder(it)
                        .asCustom(popup)
                        .show()
            }
        }
    }

    /**
     * Stops the active player before DlnaManager.release and the per-device releasePlayer calls.
     * Clearing device afterwards returns the buttons to their toast-only path.
     */
    private fun reset() {
        timePosBean.curTime = 0
        timePosBean.timePos = ""
        timePosBean.duration = 0
        mTitle = ""
        dlnaPlayer?.stop()
        transportState = TransportState.NO_MEDIA_PRESENT
        BaseVideoView.isCasting = false
        timer.stop()
        DlnaManager.release()
        devices.apply {
            forEach {
                DlnaManager.releasePlayer(it)
            }
            clear()
        }
        device = null
    }

    /**
     * 移除当前控制器
     */
    fun release() {
        // Drops the wrapper and listeners first, so nothing is notified while reset tears down the
        // session; the popup object is kept.
        controlWrapper = null
        vodControlListeners.clear()
        contextRef?.clear()
        contextRef = null
        reset()
        binding.progressBar.setOnSeekBarChangeListener(null)
    }




}
