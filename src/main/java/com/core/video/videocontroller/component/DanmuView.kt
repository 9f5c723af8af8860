/*
 * Turns a danmaku view into a player control component. The constructor pushes every VideoPrefs
 * danmaku setting into one shared DanmakuContext. loadDanmuFile runs the loader, then the parser,
 * then prepare. The prepared callback then sets ready and syncs to the player position. Player
 * state changes release, pause or resume the overlay, and non-seek-bar seeks wait in
 * pendingSeekPosition until the next resume. attach must be called before preparation finishes,
 * because the callback reads mControlWrapper.
 */
package com.core.video.videocontroller.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.core.video.R
import com.core.video.bean.SendDanmuBean
import com.core.video.help.VideoPrefs
import com.core.video.videoplayer.controller.ControlComponent
import com.core.video.videoplayer.controller.ControlWrapper
import com.core.video.videoplayer.util.PlayerLog
import com.core.video.weight.danmaku.DanmakuLoader
import com.core.video.weight.danmaku.DanmakuParser
import com.core.video.weight.danmaku.DanmakuView
import com.core.video.weight.danmaku.controller.DanmakuCallbacks
import com.core.video.weight.danmaku.filter.KeywordFilter
import com.core.video.weight.danmaku.filter.RegexFilter
import com.core.video.weight.danmaku.model.BaseDanmaku
import com.core.video.weight.danmaku.model.DanmakuFrame
import com.core.video.weight.danmaku.model.android.DanmakuContext

class DanmuView : DanmakuView, ControlComponent {
    /**
     * One context holds all display settings, filters and the danmaku factory; every apply method
     * and sendDanmu change this instance.
     */
    private val mDanmakuContext: DanmakuContext by lazy { DanmakuContext.create() }
    private val mDanmakuParser: DanmakuParser by lazy { DanmakuParser() }
    private val mDanmakuLoader: DanmakuLoader by lazy { DanmakuLoader.create() }

    private val mKeywordFilter: KeywordFilter by lazy { KeywordFilter() }
    private val mRegexFilter: RegexFilter by lazy { RegexFilter() }
    private lateinit var mControlWrapper: ControlWrapper
    //弹幕是否初始化完成
    private var ready = false
    //待处理的seek位置，-1表示没有
    private var pendingSeekPosition = -1L
    /**
     * Registered in initialize and removed in release; only onPrepared does anything.
     */
    val callback = object : DanmakuCallbacks.DanmakuCallbackListener {
        override fun onDrawingFinished() {}

        override fun onDanmakuShown(baseDanmaku: BaseDanmaku?) {
        }

        override fun onFrameUpdated(danmakuFrame: DanmakuFrame?) {}

        override fun onPrepared() {
            //弹幕初始化完成时，跳到当前播放位置
            post {
                ready = true
                val wrapper = mControlWrapper
                if (wrapper.isPlaying()) {
                    this@DanmuView.seekTo(wrapper.currentPosition)
                }
            }
        }
    }

    constructor(context: Context?) : super(context){
        initialize()
    }
    constructor(context: Context?, attrs: AttributeSet?):super(context,attrs) {
        initialize()
    }
    constructor(context: Context?, attrs: AttributeSet?,defStyle: Int):super(context,attrs,defStyle) {
        initialize()
    }

    private fun initialize() {
        // Types 6, 1, 5 and 4 are all marked true for overlap prevention; no other type is listed.
        val maxLinesPair = HashMap<Int, Boolean>()
        maxLinesPair[6] = true
        maxLinesPair[1] = true
        maxLinesPair[5] = true
        maxLinesPair[4] = true

        // updateInChoreographer selects mode 0, otherwise mode 2; the value is narrowed to a byte
        // for the context.
        val drawMode: Int = if (VideoPrefs.DanmuConfig.updateInChoreographer) 0 else 2

        mDanmakuContext.setDuplicateMergingEnabled(true)
        enableDrawingCache(true)
        mDanmakuContext.preventOverlapping(maxLinesPair)
        mDanmakuContext.updateMethod = drawMode.toByte()
        mDanmakuContext.addFilter(mKeywordFilter)
        mDanmakuContext.addFilter(mRegexFilter)

        //弹幕的大小
        applyTextScale()
        //滚动弹幕下落速度
        applyScrollSpeed()
        //弹Alpha
        applyTransparency()
        //外边框阴影
        applyScaling()
        //弹幕密度(留白)
        applyDensity()
        //弹幕行间距
        applyOverlap()
        //弹幕时间偏移量
        applyTimeOffset()
        //最大行数
        applyTypeLimits()
        //禁止弹幕类型
        applyBlockTypes()

        //过滤关键字
        applyKeywordFilters(VideoPrefs.DanmuConfig.filter)
        // All context settings are applied before the callback is set and visibility is chosen
        // from preferences.
        setCallback(callback)
        refreshDisplayMode()
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun onVisibilityChanged(visible: Boolean, animation: Animation?) {}

    override fun onPlayStateChanged(playerState: Int) {
        //根据播放状态释放、暂停或恢复弹幕
        when (playerState) {
            // Each state value maps to one action; values not listed here are ignored.
            0 -> {
                release()
            }
            3 -> {
                if (isPrepared()) {
                    resume()
                }
            }
            -1, 4, 5, 6 -> {
                if (isPrepared()) {
                    pause()
                }
            }
            // Resumes only a prepared, paused overlay whose wrapper reports playing, so this state
            // never restarts danmaku while playback is stopped.
            7 -> {
                if (isPrepared() && isPaused() && mControlWrapper.isPlaying()) {
                    resume()
                }
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLock: Boolean) {}

    override fun release() {
        // Clears the cache and resets both ready and the pending seek, so sendDanmu is ignored
        // until the next successful prepare.
        mDanmakuContext.cache.clear()
        ready = false
        pendingSeekPosition = -1L
        setCallback(null)
        super.release()
    }

    override fun resume() {
        val danmakuView = this
        val pendingSeekPosition = pendingSeekPosition
        // A seek stored by seekTo(timeMs, false) is applied before resuming. For example, a stored
        // 30000 causes a seek to 30000 ms, and the field goes back to -1.
        if (pendingSeekPosition != -1L) {
            danmakuView.seekTo(pendingSeekPosition)
            this.pendingSeekPosition = -1L
        }
        super.resume()
    }

    /**
     * isSeekBar为true时立即seek，否则记录位置，在V_()时再seek
     */
    fun seekTo(timeMs: Long, isSeekBar: Boolean) {
         // A seek-bar seek happens at once; any other seek only overwrites the pending position,
         // so a later call replaces an earlier one.
         if (isSeekBar) {
            this.seekTo(timeMs)
        } else {
            this.pendingSeekPosition = timeMs;
        }
    }

    /**
     * 加载弹幕
     * @param path
     */
    fun loadDanmuFile(path: String){
        mDanmakuLoader.load(path)
        // If the loader gives no data source, prepare is skipped and ready stays false, so
        // sendDanmu does nothing.
        if (mDanmakuLoader.getDataSource() != null) {
            mDanmakuParser.load(mDanmakuLoader.getDataSource())
            prepare(mDanmakuParser, mDanmakuContext)
        } else {
            ready = false
        }
    }

    /**
     * 隐藏、显示弹幕
     */
    fun refreshDisplayMode() {
        if (VideoPrefs.PlayerConfig.isShowDm) {
            show()
        } else {
            hide()
        }
    }

    /*-----------------------------------------弹幕参数的配置--------------------------------------------------*/
    /**
     * 弹幕的大小
     */
    fun applyTextScale(){
        // A percent is mapped to twice its fraction, so size 50 gives scale 1.0 and size 100 gives
        // 2.0.
        val textScale =  VideoPrefs.DanmuConfig.size / 100f * 2
        mDanmakuContext.setScaleTextSize(textScale)
    }
    /**
     * 滚动弹幕下落速度
     */
    fun applyScrollSpeed(){
        var speedFactor = VideoPrefs.DanmuConfig.speed / 100f
        // A higher preference gives a smaller factor. Speed 60 gives (1 − 0.6) × 2.5 = 1.0. Speed
        // 100 or more drops to 0 or below and is clamped to 0.1.
        speedFactor = (1 - speedFactor) * 2.5f
        speedFactor = Math.max(0.1f, speedFactor)
        mDanmakuContext.setScrollSpeedFactor(speedFactor)
    }

    /**
     * 弹幕透明度
     */
    fun applyTransparency() {
        val danmuAlpha = VideoPrefs.DanmuConfig.alpha / 100f
        // A percent becomes a fraction: alpha 80 gives 0.8.
        mDanmakuContext.setDanmakuTransparency(danmuAlpha * 1.0f)
    }

    /**
     * 描边
     */
    fun applyScaling(){
        var danmuStroke = VideoPrefs.DanmuConfig.stoke / 100f
        // The percent is scaled to 0–20, so stoke 50 gives 10, which is passed with style 2.
        danmuStroke *= 20f
        mDanmakuContext.setDanmakuStyle(2, danmuStroke)
    }

    /**
     * 弹幕密度(留白)
     */
    fun applyDensity(){
        // Sets the visibility of R2L danmaku from the rightDanmu flag.
        mDanmakuContext.setR2LDanmakuVisibility(VideoPrefs.DanmuConfig.rightDanmu)
    }

    /**
     * 弹幕行间距
     */
    fun applyOverlap(){
        // Sets the visibility of FT danmaku from the topDanmu flag.
        mDanmakuContext.setFTDanmakuVisibility(VideoPrefs.DanmuConfig.topDanmu)
    }

    /**
     * 弹幕时间偏移量
     */
    fun applyTimeOffset(){
        // Sets the visibility of FB danmaku from the bottomDanmu flag.
        mDanmakuContext.setFBDanmakuVisibility(VideoPrefs.DanmuConfig.bottomDanmu)
    }

    /**
     * 最多显示行数
     */
    fun applyTypeLimits() {
        val danmuLines = VideoPrefs.DanmuConfig.maxLine
        var maxLinesPair: MutableMap<Int, Int>? = null
        // When maxLine is zero or less, null is passed; otherwise types 6 and 1 both get the same
        // line limit.
        if (danmuLines > 0) {
            maxLinesPair = mutableMapOf()
            maxLinesPair[6] = danmuLines
            maxLinesPair[1] = danmuLines
        }
        mDanmakuContext.setMaximumLines(maxLinesPair)
    }

    /**
     * 禁止弹幕类型
     */
    fun applyBlockTypes() {
        // Caps how many danmaku are on screen at once, using maxNum.
        mDanmakuContext.setMaximumVisibleSizeInScreen(VideoPrefs.DanmuConfig.maxNum)
    }
    /**
     * 过滤关键字
     *  @param filterKeywords 保存的关键字
     */
    private fun applyKeywordFilters(filterKeywords: ArrayList<String>) {
        // The context's keyword blacklist is emptied before each saved keyword is added to
        // mKeywordFilter.
        cleanKeywordFilter()
        filterKeywords.forEach {
            mKeywordFilter.addKeyword(it)
        }
    }

    /**
     * 删除所有的关键字规则
     */
    private fun cleanKeywordFilter() {
        mDanmakuContext.setKeywordBlackList(arrayOf<String>())
    }

    /**
     * 发送弹幕
     */
    fun sendDanmu(danmuBean : SendDanmuBean){
        // Sending is ignored until onPrepared has set ready.
        if (!ready) return

        val danmaku: BaseDanmaku

        // Type "1" maps to 1 and "5" maps to 5; any other string, including null, falls back to 4.
        var danmuType = 4
        if (danmuBean.type == "1"){
            danmuType = 1
        } else if (danmuBean.type == "5"){
            danmuType = 5
        }
        try {
            danmaku = mDanmakuContext.factory.createDanmaku(danmuType)
            danmaku.text = danmuBean.text
            danmaku.padding = 5
            danmaku.isLive = false
            danmaku.priority = 0
            // Color.parseColor throws on an unparseable string. The catch below logs it, and the
            // danmaku is never added.
            danmaku.textColor = Color.parseColor(danmuBean.color)
            danmaku.borderColor = ContextCompat.getColor(context, R.color.dkplayer_theme_color)
            // Scheduled 500 ms after the overlay's current time.
            danmaku.time = currentTime + 500
            addDanmaku(danmaku)
        } catch (e : Exception){
            PlayerLog.e("弹幕错误："+ e)
        }
    }

    fun setSpeed(speed : Float){
        // Sets the factor directly, skipping the mapping and 0.1 floor in applyScrollSpeed.
        mDanmakuContext.setScrollSpeedFactor(speed)
    }

    companion object
}
