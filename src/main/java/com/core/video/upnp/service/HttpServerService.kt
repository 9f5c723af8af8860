/*
 * Runs a bound Android service that casts a video to a chosen UPnP renderer and reports devices,
 * progress and transport state to one listener. On creation it prepares the foreground
 * notification, registers a receiver for transport-state broadcasts and binds ClingUpnpService;
 * once that connects, a browse listener fills deviceList and a device search begins. Clients drive
 * casting through HttpBinder: setCastDevice stores url, title and device, sets state 3 and calls
 * castPlay, which goes foreground, starts the Jetty server and plays. Playing broadcasts start a
 * one-second position poll, and every state code passes through mHandler to ClingPlayControl and
 * the listener.
 */
package com.core.video.upnp.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.core.engine.base.BaseService
import com.core.video.R
import com.core.video.bean.TimePosBean
import com.core.video.cache.HlsProxyServer
import com.core.video.upnp.control.ClingPlayControl
import com.core.video.upnp.control.callback.ControlCallback
import com.core.video.upnp.control.callback.ControlReceiveCallback
import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.entity.ClingDeviceList
import com.core.video.upnp.entity.ClingPositionResponse
import com.core.video.upnp.entity.IDevice
import com.core.video.upnp.entity.IResponse
import com.core.video.upnp.jetty.JettyResourceServer
import com.core.video.upnp.listener.BrowseRegistryListener
import com.core.video.upnp.listener.DeviceListChangedListener
import com.core.video.upnp.service.manager.ClingManager
import com.core.video.upnp.service.manager.DeviceManager
import com.core.video.upnp.util.NetworkUtil
import com.core.video.videoplayer.util.PlayerLog
import com.drake.net.time.Interval
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class HttpServerService : BaseService() {
    private val id = "channel_cast_id_2"
    private val name = "channel_cast_name_2"

    companion object {
        /**
         * Kept in the companion so they are shared by every instance and visible outside the
         * service; play() does nothing while device is null, and castStop and onDestroy reset both
         * fields.
         */
        var device: ClingDevice? = null
        var castTitle = ""
    }

    /**
     * Raw path or URL as given by the client; toCastUrl rewrites it only when playNew sends a new
     * item.
     */
    private var castUrl = ""

    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder = HttpBinder()

    /**
     * Built lazily on the channel id; createNotification configures it in onCreate, before
     * castPlay calls build().
     */
    private val mBuilder by lazy { NotificationCompat.Builder(applicationContext, id) }
    internal val manager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }
    internal val mJettyResourceServer by lazy { JettyResourceServer() }

    /**
     * Subscribed to getPostPosition in onCreate but ticking only between a playing broadcast and a
     * paused or stopped one.
     */
    private val interval by lazy { Interval(1, TimeUnit.SECONDS) }
    private val mClingPlayControl by lazy { ClingPlayControl() }
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Codes 161 to 165 map to states 1 to 5; for example a stopped broadcast sends
                // 163, which sets state 3 so the next play() sends a new item.
                161 -> mClingPlayControl.setCurrentState(1)
                162 -> mClingPlayControl.setCurrentState(2)
                163 -> mClingPlayControl.setCurrentState(3)
                164 -> mClingPlayControl.setCurrentState(4)
                165 -> mClingPlayControl.setCurrentState(5)
            }
            // The listener gets the raw message code, such as 163, not the mapped state number,
            // and it gets it even for codes outside 161 to 165.
            castListenerRef?.get()?.setCastState(msg.what)
        }
    }

    /**
     * 搜索设备监听器
     */
    private val mBrowseRegistryListener by lazy { BrowseRegistryListener() }

    private val clingUpnpServiceManager by lazy { ClingManager.getInstance() }
    private val mUpnpServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The binder must be ClingUpnpService.LocalBinder, since the cast fails for any other
            // binder type.
            val localBinder = service as ClingUpnpService.LocalBinder
            val beyondUpnpService = localBinder.service
            clingUpnpServiceManager.upnpService = beyondUpnpService
            clingUpnpServiceManager.deviceManager = DeviceManager()
            // The listener is added before searchDevices runs, so devices answering that search
            // can reach onDeviceAdded.
            clingUpnpServiceManager.registry.addListener(mBrowseRegistryListener)
            // 初始化完毕，搜索设备
            clingUpnpServiceManager.searchDevices()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Only the service reference is cleared; the registry listener and deviceList stay as
            // they are.
            ClingManager.getInstance().upnpService = null
        }
    }
    /**
     * Holds the devices found so far with no duplicates; the listener receives this same list
     * instance after every change.
     */
    private val deviceList: MutableList<ClingDevice> by lazy { mutableListOf() }


    override fun onCreate() {
        super.onCreate()
        createNotification()
        registerReceivers()
        PlayerLog.log("VideoResourceServlet创建", )
        mBrowseRegistryListener.setOnDeviceListChangedListener(object : DeviceListChangedListener {
            override fun onDeviceAdded(device: IDevice<*>?) {
                // Each change runs in a scopeLife block tied to this service; a null device is
                // ignored and anything else is cast to ClingDevice.
                this@HttpServerService.scopeLife {
                    if (device != null) {
                        val clingDevice = device as ClingDevice
                        // contains relies on ClingDevice equality, so a device announced twice is
                        // stored once.
                        if (!deviceList.contains(clingDevice)) {
                            deviceList.add(clingDevice)
                        }
                        castListenerRef?.get()?.setDeviceList(deviceList)
                    }
                }
            }

            override fun onDeviceRemoved(device: IDevice<*>?) {
                this@HttpServerService.scopeLife {
                    if (device != null) {
                        val clingDevice = device as ClingDevice
                        if (deviceList.contains(clingDevice)) {
                            deviceList.remove(clingDevice)
                        }
                        castListenerRef?.get()?.setDeviceList(deviceList)
                    }
                }
            }
        })
        val bindIntent = Intent(this, ClingUpnpService::class.java)
        bindService(bindIntent, mUpnpServiceConnection, Context.BIND_AUTO_CREATE)
        interval.subscribe { getPostPosition() }
    }

    /**
     * Success re-registers the AVTransport and RenderingControl subscriptions; failure sends 165,
     * which sets state 5.
     */
    private fun setMute(isMute: Boolean) {
        mClingPlayControl.setMute(isMute, object : ControlCallback<Any> {
            override fun success(response: IResponse<Any>) {
                ClingManager.getInstance().registerAVTransport(this@HttpServerService)
                ClingManager.getInstance().registerRenderingControl(this@HttpServerService)
            }

            override fun fail(response: IResponse<Any>) {
                mHandler.sendEmptyMessage(165)
            }
        })
    }

    /**
     * Only receive carries data; success and fail are empty, so a failed poll leaves the
     * listener's last values in place.
     */
    private fun getPostPosition() {
        mClingPlayControl.getPositionInfo(object : ControlReceiveCallback {
            override fun success(response: IResponse<*>?) {
            }

            override fun fail(response: IResponse<*>?) {
            }

            override fun receive(response: IResponse<*>?) {
                if (response != null) {
                    val pos = (response as ClingPositionResponse).response
                    val timePosBean = TimePosBean().apply {
                        // For example relTime 00:01:05 and trackDuration 00:10:00 give timePos
                        // "00:01:05/00:10:00", curTime 65 and duration 600.
                        timePos = pos.relTime.toString() + "/" + pos.trackDuration
                        curTime = pos.trackElapsedSeconds.toInt()
                        duration = pos.trackDurationSeconds.toInt()
                    }
                    castListenerRef?.get()?.setTimePosBean(timePosBean)
                }
            }
        })
    }

    private fun play() {
        if (device != null) {
            // State 3, set by both binder entry points and by a stopped broadcast, means a new
            // item is sent with playNew; any other state resumes the current item with play.
            if (mClingPlayControl.currentState == 3) {
                mClingPlayControl.playNew(toCastUrl(castUrl), castTitle, object : ControlCallback<Any> {
                        override fun success(response: IResponse<Any>) {
                            ClingManager.getInstance().registerAVTransport(this@HttpServerService)
                            ClingManager.getInstance().registerRenderingControl(this@HttpServerService)
                        }

                        override fun fail(response: IResponse<Any>) {
                            mHandler.sendEmptyMessage(165)
                        }
                    }
                )
            } else {
                mClingPlayControl.play(object : ControlCallback<Any> {
                    override fun success(response: IResponse<Any>) {

                    }

                    override fun fail(response: IResponse<Any>) {
                        mHandler.sendEmptyMessage(165)
                    }
                })
            }
        }
    }

    private fun toCastUrl(url: String): String {
        // 是不是本地
        var newUrl = if (url.startsWith("http")) url else "file://$url"
        PlayerLog.log("投屏地址1：$newUrl", )
        newUrl = Regex("file://|http://127.0.0.1:" + HlsProxyServer.port).replace(newUrl, "http://" + NetworkUtil.getIP() + ":57008")
        return newUrl
    }

    private fun pause() {
        mClingPlayControl.pause(object : ControlCallback<Any> {
            override fun success(response: IResponse<Any>) {
            }

            override fun fail(response: IResponse<Any>) {
            }
        })
    }

    /**
     * 停止
     */
    private fun stop() {
        // Results are ignored here; state changes reach the listener only through transport
        // broadcasts.
        mClingPlayControl.stop(object : ControlCallback<Any> {
            override fun success(response: IResponse<Any>) {
            }

            override fun fail(response: IResponse<Any>) {
            }
        })
    }

    // 注册一些接收远程设备发送的UPnP事件的广播接收器。
    private fun registerReceivers() {
        // Kept in a field so onDestroy can unregister this exact receiver.
        broadcastReceiver = TransportStateBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.example.androidupnpdemo.action.playing")
        intentFilter.addAction("com.example.androidupnpdemo.action.paused_playback")
        intentFilter.addAction("com.example.androidupnpdemo.action.stopped")
        intentFilter.addAction("com.example.androidupnpdemo.action.transitioning")
        registerReceiver(broadcastReceiver, intentFilter)
    }

    private fun seekTime(currentProgress: Int) {
        // Both outcomes are ignored, so a failed seek is not reported to the listener.
        mClingPlayControl.seek(currentProgress, object : ControlCallback<Any> {
            override fun success(response: IResponse<Any>) {}
            override fun fail(response: IResponse<Any>) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerLog.log("VideoResourceServlet销毁", )
        // The companion fields are cleared so that a later instance does not start with this
        // session's device or title.
        device = null
        castTitle = ""
        castListenerRef = null
        mJettyResourceServer.stopIfRunning()
        // Removes queued state messages so none reach ClingPlayControl or the listener after
        // teardown.
        mHandler.removeCallbacksAndMessages(null)
        ClingManager.getInstance().destroy()
        ClingDeviceList.getInstance().destroy()
        val receiver = broadcastReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            broadcastReceiver = null
        }
        //取消服务绑定
        unbindService(mUpnpServiceConnection)
        //移除注册监听
        clingUpnpServiceManager.registry.removeListener(mBrowseRegistryListener)

        interval.cancel()
    }

    /**
     * Returned by onBind; its methods are the only way clients start, control or stop casting.
     */
    inner class HttpBinder : Binder() {
        fun setCastDevice(url: String, title: String, clingDevice: ClingDevice) {
            castUrl = url
            castTitle = title
            device = clingDevice
            mClingPlayControl.setCurrentState(3)
            castPlay()
        }
        /**
         * Reuses the device already stored, and unlike castPlay it neither enters the foreground
         * nor starts the Jetty server.
         */
        fun setCastPlay(url: String, title: String) {
            castUrl = url
            castTitle = title
            mClingPlayControl.setCurrentState(3)
            play()
        }
        fun castPlay() {
            // The notification id 111222 must match the one cancelled in castStop.
            startForeground(111222, mBuilder.build())
            this@HttpServerService.scopeLife {
                // withIO suspends until startIfNotRunning returns, so play() runs only after the
                // start attempt.
                withIO { mJettyResourceServer.startIfNotRunning() }
                play()
                PlayerLog.log("VideoResourceServlet开启", )
            }
        }

        fun castPause() {
            pause()
        }

        /**
         * The server is stopped before the stop command is sent, and device and title are cleared
         * so that play() does nothing until a device is set again.
         */
        fun castStop() {
            this@HttpServerService.scopeLife {
                withIO { mJettyResourceServer.stopIfRunning() }
                PlayerLog.log("VideoResourceServlet停止", )
                stop()
                device = null
                castTitle = ""
                // The integer-flag overload of stopForeground exists only from API 24, and older
                // versions need the boolean form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
                manager.cancel(111222)
            }
        }

        fun castMute(isMute: Boolean) {
            setMute(isMute)
        }

        fun castSeek(time: Int) {
            seekTime(time)
        }

        fun setCastListener(castListener: CastListener?) {
            // A weak reference keeps the service from holding the listener alive, and passing null
            // detaches it.
            castListenerRef = if (castListener != null) WeakReference(castListener) else null
        }

    }

    /**
     * Every reader goes through ?.get()?, so a missing or collected listener just means the update
     * is skipped.
     */
    private var castListenerRef: WeakReference<CastListener>? = null

    /**
     * 监听投屏事件广播接收器
     */
    private inner class TransportStateBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "com.example.androidupnpdemo.action.playing" -> {
                    // Reset comes before start, so each playing broadcast restarts polling from
                    // the beginning rather than continuing an earlier run.
                    interval.reset()
                    interval.start()
                    mHandler.sendEmptyMessage(161)
                }

                "com.example.androidupnpdemo.action.paused_playback" -> {
                    // Polling stops while paused or stopped, so no position reaches the listener
                    // then.
                    interval.stop()
                    mHandler.sendEmptyMessage(162)
                }

                "com.example.androidupnpdemo.action.stopped" -> {
                    interval.stop()
                    mHandler.sendEmptyMessage(163)
                }

                "com.example.androidupnpdemo.action.transitioning" -> mHandler.sendEmptyMessage(164)
            }
        }
    }

    /**
     * Sets title, icon and ongoing flag; from Android 8.0 the channel must exist and be assigned
     * before a notification can be shown on it.
     */
    fun createNotification() {
        // 设置标题
        mBuilder.setContentTitle("正在使用投屏")
        // 设置同一小图标
        mBuilder.setSmallIcon(R.mipmap.dlna)
        // 设置为进行中通知 ，上滑不可删除通知
        mBuilder.setOngoing(true)
        // android 8.0标记此通知通道的重要性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            mBuilder.setChannelId(id)
        }
    }



    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationChannel() {
        // Low importance lets the ongoing notification show without sound.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(id, name, importance)
        manager.createNotificationChannel(mChannel)
    }
    
    /**
     * setCastState receives the raw codes 161 to 165, and setDeviceList receives the service's own
     * mutable list.
     */
    interface CastListener{
        fun setDeviceList(deviceList: MutableList<ClingDevice>)
        fun setTimePosBean(timePosBean: TimePosBean)
        fun setCastState(state: Int)
    }
}
