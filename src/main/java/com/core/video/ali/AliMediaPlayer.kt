/*
 * Adapts IjkMediaPlayer to the BaseMediaPlayer contract used by the player stack. The base's *2
 * methods forward to the native player, and the listener interfaces implemented here route native
 * callbacks to playerEventListener. prepare must run first, because it registers this object as
 * every listener; reset2 re-registers only the video-size listener. IllegalStateException from
 * start, pause, prepareAsync and seek is caught and reported as onError rather than thrown.
 * release detaches the listeners and frees the native player on an IO coroutine.
 */
package com.core.video.ali

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import com.core.video.videoplayer.player.BaseMediaPlayer
import com.core.video.videoplayer.player.PlayerManager
import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo

class AliMediaPlayer(private val mAppContext: Context) : BaseMediaPlayer(),
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener,
    IjkMediaPlayer.OnNativeInvokeListener {

    /**
     * Created lazily, so no IjkMediaPlayer exists until a method first touches it.
     */
    private val mediaPlayer by lazy { IjkMediaPlayer() }

    /**
     * Holds the last percent from onBufferingUpdate and stays 0 until the first update arrives.
     */
    private var bufferPercent = 0

    /**
     * Scope of the latest asynchronous release, cancelled before a new release replaces it.
     */
    private var scope: AndroidScope? = null

    open fun onSetup() {

    }

    override fun prepare() {
        onSetup()
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnInfoListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnVideoSizeChangedListener(this)
        mediaPlayer.setOnNativeInvokeListener(this)
        // The native log level follows the global config's debug flag.
        IjkMediaPlayer.native_setLogLevel(if (PlayerManager.getConfig().isDebug) 4 else 8)
    }

    override fun setDataSource2(path: String, headers: MutableMap<String, String>) {
        try {
            val parse = Uri.parse(path)
            // Android resource URIs are skipped without setting a source or reporting an error.
            if (ContentResolver.SCHEME_ANDROID_RESOURCE == parse.scheme) return

            // A non-empty User-Agent is moved into the format option user_agent and removed from
            // the caller's map before the remaining entries go out as headers. A missing or empty
            // value leaves the map unchanged.
            val userAgent = headers["User-Agent"]
            if (!TextUtils.isEmpty(userAgent)) {
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgent)
                headers.remove("User-Agent")
            }
            mediaPlayer.setDataSource(mAppContext, parse, headers)
        } catch (e: Exception) {
            playerEventListener.onError()
        }

    }

    override fun setDataSourceFd(fd: AssetFileDescriptor) {

    }

    override fun pause2() {
        try {
            mediaPlayer.pause()
        } catch (e: IllegalStateException) {
            playerEventListener.onError()
        }
    }

    override fun start2() {
        try {
            mediaPlayer.start()
        } catch (e: IllegalStateException) {
            playerEventListener.onError()
        }
    }

    override fun prepareAsync2() {
        try {
            mediaPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            playerEventListener.onError()
        }
    }

    override fun reset2() {
        mediaPlayer.reset()
        // After reset, only the video-size listener is registered again here, and then the onSetup
        // hook runs.
        mediaPlayer.setOnVideoSizeChangedListener(this)
        onSetup()
    }

    override fun isPlaying2(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun seekTo2(time: Long) {
        try {
            mediaPlayer.seekTo(time)
        } catch (e: IllegalStateException) {
            playerEventListener.onError()
        }
    }

    override fun release() {
        // The listeners are cleared before teardown so that later native callbacks do not reach
        // playerEventListener.
        mediaPlayer.setOnErrorListener(null)
        mediaPlayer.setOnCompletionListener(null)
        mediaPlayer.setOnInfoListener(null)
        mediaPlayer.setOnBufferingUpdateListener(null)
        mediaPlayer.setOnPreparedListener(null)
        mediaPlayer.setOnVideoSizeChangedListener(null)
        // Any release still pending is cancelled, and then a new scope runs the native release
        // inside withIO, where a failure is only logged.
        scope?.cancel()
        // 异步释放播放器，完成后取消作用域
        scope = scope {
            withIO {
                try {
                    mediaPlayer.release()
                } catch (e: Exception) {
                    LogCat.d("播放release出错：$e")
                }
            }
            scope?.cancel()
        }
    }

    override fun getCurrentPosition2(): Long {
        return mediaPlayer.currentPosition
    }

    override fun getDuration2(): Long {
        return mediaPlayer.duration
    }

    override fun getBufferPercent(): Int {
        return bufferPercent
    }

    override fun setSurface2(surface: Surface?) {
        try {
            mediaPlayer.setSurface(surface)
        } catch (e: Exception) {
            LogCat.d("设置surface出错：$e")
        }
    }

    override fun setDisplay2(holder: SurfaceHolder) {
        mediaPlayer.setDisplay(holder)
    }

    override fun setVolume2(v1: Float, v2: Float) {
        mediaPlayer.setVolume(v1, v2)
    }

    override fun setLooping2(isLooping: Boolean) {
        mediaPlayer.isLooping = isLooping
    }

    override fun setSpeed2(speed: Float) {
        /*倍速支持*/
        var speed1 = speed
        // Speeds above 2 are clamped to 2, so 3.0 plays at 2.0; values up to 2 pass through
        // unchanged.
        if (speed1 > 2) {
            speed1 = 2f
        }
        mediaPlayer.setSpeed(speed1)
    }

    override fun getSpeed2(): Float {
        return mediaPlayer.getSpeed(0f)
    }

    override fun getTcpSpeed2(): Long {
        return mediaPlayer.tcpSpeed
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        playerEventListener.onError()
        // Returning true marks the error as handled after it has been forwarded.
        return true
    }

    override fun onCompletion(mp: IMediaPlayer) {
        playerEventListener.onCompletion()
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        playerEventListener.onInfo(what, extra)
        return true
    }

    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        bufferPercent = percent
    }

    /**
     * After onPrepared is forwarded, a source with no video track is also sent onInfo(3, 0) right
     * away.
     */
    override fun onPrepared(mp: IMediaPlayer) {
        playerEventListener.onPrepared()
        // 没有视频轨道时补发信息 3
        if (!hasVideoTrack()) {
            playerEventListener.onInfo(3, 0)
        }
    }

    /**
     * Scans the track list for a video track; a null track list counts as having none.
     */
    private fun hasVideoTrack(): Boolean {
        mediaPlayer.trackInfo?.forEach {
            if (it.trackType == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                return true
            }
        }
        return false
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        // Reads the size from the player rather than from the callback arguments, and drops any
        // report where either dimension is 0.
        if (videoWidth != 0 && videoHeight != 0) {
            playerEventListener.onVideoSizeChanged(videoWidth, videoHeight)
        }
    }

    /**
     * Every native invoke is reported back as handled.
     */
    override fun onNativeInvoke(what: Int, args: Bundle) = true

}
