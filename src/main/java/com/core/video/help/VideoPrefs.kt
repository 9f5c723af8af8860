/*
 * Groups the app's persisted settings into nested objects, each opening its own MMKV store and
 * exposing properties through SerialDelegate, so reading or assigning a property goes through the
 * delegate. DanmuConfig, AdConfig, PlayerConfig and ShortCache open their stores when first
 * touched, so MMKV must be initialized before any of them is used. PlayerConfig keeps four
 * settings per item by building their keys from keyPrefix. AdConfig turns two stored values into a
 * show-or-hide decision. The top-level functions expose the header text and re-request media audio
 * focus.
 */
package com.core.video.help

import android.content.Context
import android.media.AudioManager
import com.core.video.VideoManager
import com.drake.serialize.serialize.delegate.SerialDelegate
import com.tencent.mmkv.MMKV
import java.io.File

/** 统一管理所有 MMKV 持久化配置 */
object VideoPrefs {

    /** The details header text: the stored [PlayerConfig.comment], blank until one is stored. */
    fun getHeaderText(): String = PlayerConfig.comment

    /**
     * Takes the media audio focus back for the app, so sound paused while it was in the background
     * can play again (GameWebActivity calls it when it returns from onPause).
     */
    @Suppress("DEPRECATION")
    fun resumeAudio() {
        val audioManager = VideoManager.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Uses the deprecated overload with no listener, so the app gets no callback if another
        // app later takes focus away.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /**
     * DM 弹幕配置
     */
    object DanmuConfig {
        /**
         * The !! turns a null store into an exception on first access to DanmuConfig, which is why
         * MMKV has to be set up beforehand.
         */
        private val kv: MMKV = MMKV.mmkvWithID("DM")!!

        var type: String by SerialDelegate("1", String::class.java, { null }, kv)
        var color: String by SerialDelegate("#FFFFFF", String::class.java, { null }, kv)
        var size: Int by SerialDelegate(40, Int::class.javaObjectType, { null }, kv)
        var alpha: Int by SerialDelegate(100, Int::class.javaObjectType, { null }, kv)
        var stoke: Int by SerialDelegate(20, Int::class.javaObjectType, { null }, kv)
        var speed: Int by SerialDelegate(35, Int::class.javaObjectType, { null }, kv)
        var rightDanmu: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        var topDanmu: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        var bottomDanmu: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        var maxLine: Int by SerialDelegate(5, Int::class.javaObjectType, { null }, kv)
        var maxNum: Int by SerialDelegate(0, Int::class.javaObjectType, { null }, kv)
        var cloudBlock: Boolean by SerialDelegate(false, Boolean::class.javaObjectType, { null }, kv)
        var updateInChoreographer: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        /**
         * The default is a list of blocked words. The unchecked cast is needed because
         * ArrayList::class.java carries no element type.
         */
        @Suppress("UNCHECKED_CAST")
        var filter: ArrayList<String> by SerialDelegate(
            arrayListOf("草", "操", "你妈", "逼", "滚", "网址", "网站", "支付宝", "企", "关注", "wx", "微信", "qq", "QQ"),
            ArrayList::class.java as Class<ArrayList<String>>,
            { null },
            kv
        )

        /**
         * Wiping the DM store removes every stored danmu value, filter list included, so the
         * properties fall back to the defaults given in their delegates.
         */
        fun clear() {
            kv.clear()
        }
    }

    /**
     * AD 广告配置
     */
    object AdConfig {
        private val kv: MMKV = MMKV.mmkvWithID("AD")!!

        var adTime: Float by SerialDelegate(1f, Float::class.javaObjectType, { null }, kv)
        var adEnable: Boolean by SerialDelegate(false, Boolean::class.javaObjectType, { null }, kv)
        var showAd: Boolean by SerialDelegate(false, Boolean::class.javaObjectType, { null }, kv)
        /**
         * This default timestamp is taken when AdConfig is first loaded, so with nothing stored
         * the window starts at that moment.
         */
        var vipTime: Long by SerialDelegate(System.currentTimeMillis(), Long::class.javaObjectType, { null }, kv)

        // showAd 开启时返回是否仍在 vipTime 起 adTime 小时之内，否则恒为 true
        @JvmStatic
        fun shouldShowAd(): Boolean {
            // adTime counts hours. The default 1f gives 1 × 60 × 60 × 1000 = 3,600,000 ms, so a
            // vipTime set 30 minutes ago (1,800,000 ms elapsed) is still inside the window. The
            // comparison is done in Float.
            val withinVip = (System.currentTimeMillis() - vipTime) < adTime * 60 * 60 * 1000
            // With showAd false the result is true whatever the elapsed time.
            return if (showAd) withinVip else true
        }
    }

    /**
     * Player 播放设置
     */
    object PlayerConfig {
        private val kv: MMKV = MMKV.mmkvWithID("Play")!!

        // 下列按条目区分的设置所用的键前缀
        @JvmStatic
        var keyPrefix: String = ""

        /**
         * Passes null instead of kv, as share_url does. Being internal, code outside the module
         * reaches it only through getHeaderText.
         */
        internal var comment: String by SerialDelegate("", String::class.java, { null }, null)

        @JvmStatic
        var changeSourceTip: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var sourceTip: Int by SerialDelegate(-1, Int::class.javaObjectType, { null }, kv)
        @JvmStatic
        var share_url: String by SerialDelegate("抱歉分享连接获取失败，请关闭并重启软件后重试！", String::class.java, { null }, null)
        @JvmStatic
        var playerSpeed: Float by SerialDelegate(1f, Float::class.javaObjectType, { null }, kv)
        @JvmStatic
        var playerClickSpeed: Float by SerialDelegate(3f, Float::class.javaObjectType, { null }, kv)
        @JvmStatic
        var playerScreen: Int by SerialDelegate(0, Int::class.javaObjectType, { null }, kv)
        @JvmStatic
        var playerSmallLayout: Boolean by SerialDelegate(false, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var playerDecoder: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var showPro: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var playerNet: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var playerNext: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var enableProxy: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var enableOrientation: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { null }, kv)
        @JvmStatic
        var proxyThread: Int by SerialDelegate(1, Int::class.javaObjectType, { null }, kv)
        @JvmStatic
        var downTask: Int by SerialDelegate(1, Int::class.javaObjectType, { null }, kv)
        @JvmStatic
        var downThread: Int by SerialDelegate(4, Int::class.javaObjectType, { null }, kv)
        /**
         * The default comes from getDownloadDir, evaluated while PlayerConfig initializes, and
         * that call also creates the folder on disk.
         */
        @JvmStatic
        var downPath: String by SerialDelegate(getDownloadDir(), String::class.java, { null }, kv)
        @JvmStatic
        var enableMerge: Boolean by SerialDelegate(false, Boolean::class.javaObjectType, { null }, kv)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        var cityFilter: ArrayList<String> by SerialDelegate(
            arrayListOf(),
            ArrayList::class.java as Class<ArrayList<String>>,
            { null },
            kv
        )

        private var playCity: String by SerialDelegate("", String::class.java, { null }, kv)

        // 按 keyPrefix 分别保存：弹幕开关、跳过片头片尾、片头/片尾时长
        @JvmStatic
        var isShowDm: Boolean by SerialDelegate(true, Boolean::class.javaObjectType, { "$keyPrefix:isShowDm" }, kv)
        @JvmStatic
        var skipPt: Boolean by SerialDelegate(false, Boolean::class.javaObjectType, { "$keyPrefix:skipPt" }, kv)
        /**
         * These key lambdas read keyPrefix whenever the delegate evaluates them. Assign keyPrefix
         * for the current item before reading or writing isShowDm, skipPt, seekPTou or seekPWei,
         * or the values land under another item's keys.
         */
        @JvmStatic
        var seekPTou: Int by SerialDelegate(0, Int::class.javaObjectType, { "$keyPrefix:seekPTou" }, kv)
        @JvmStatic
        var seekPWei: Int by SerialDelegate(0, Int::class.javaObjectType, { "$keyPrefix:seekPWei" }, kv)

        /**
         * Resolves the app-specific external "Video" folder and its "Download" child, creates any
         * missing folders with mkdirs, and returns the absolute path.
         */
        private fun getDownloadDir(): String = File(VideoManager.application.getExternalFilesDir("Video"), "Download")
            .also { if (!it.exists()) it.mkdirs() }.absolutePath
    }

    /**
     * Short 缓存
     */
    object ShortCache {
        private val kv: MMKV = MMKV.mmkvWithID("Short")!!

        fun increment(id: String) {
            // Reads the current count, 0 when the id has none yet, and writes it back plus one.
            kv.putInt(id, kv.decodeInt(id, 0) + 1)
        }

        /**
         * True only once the count passes 5. After five increment calls the count is 5 and this is
         * false; the sixth call makes it 6 and true.
         */
        fun exceedsLimit(id: String) = kv.decodeInt(id, 0) > 5

        /**
         * Removes all counts in the Short store, so every id starts again from 0.
         */
        fun clear() {
            kv.clear()
        }
    }
}
