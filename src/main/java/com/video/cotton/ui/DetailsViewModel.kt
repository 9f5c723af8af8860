/*
 * Holds the state of a video details screen and drives playback, watch history, favourites and
 * downloads for it. setDetail stores the Detail and starts the current episode through playSource,
 * which either posts a ready SniffBean to playUrl or hands the address to parseUrl to resolve
 * through a parser. Failed parsing moves on through playSeries to the next parser, then the next
 * source, until changeData receives 2. History and favourites are saved locally and, when the user
 * has a token, posted to the server first. Download methods build DBDownVideo tasks from the same
 * Detail and set each episode's downImgId marker.
 */
package com.video.cotton.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import com.alley.openssl.util.CryptoUtil
import com.core.video.bean.SniffBean
import com.core.video.cache.ProxyManager
import com.core.video.help.VideoPrefs
import com.core.video.videocontroller.StandardVideoController
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.drake.tooltip.toast
import com.google.gson.Gson
import com.video.cotton.App
import com.video.cotton.R
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.DBParse
import com.video.cotton.bean.DBSeries
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.Detail
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.bean.M3u8Data
import com.video.cotton.bean.SeriesData
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import com.video.cotton.model.VideoDownloader
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class DetailsViewModel(application: Application) : AndroidViewModel(application) {

    val showDanMu: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val showDanMu2: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val sendDanMu: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val changeVideo: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Receives the resolved stream (URL, Referer header, player type) that the view should play.
     * It is set by playSource directly or by parseUrl after a parser responds.
     */
    val playUrl: MutableLiveData<SniffBean> by lazy { MutableLiveData<SniffBean>() }
    /**
     * Posted 0 when playback starts from setDetail or playNextSeries and 1 when playSeries
     * switches source or parser. It is posted 2 when no source is left to try.
     */
    val changeData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val detailsData: MutableLiveData<Detail> by lazy { MutableLiveData<Detail>() }
    val parseError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val selectSeries: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    var danMuEnabled = false
    /**
     * Only a weak reference is kept, so the ViewModel does not keep the controller alive after the
     * view releases it.
     */
    var controllerRef: WeakReference<StandardVideoController>? = null
        private set
    var videoData: DBVideoData = DBVideoData()
        private set
    var collectData: DBCollectData = DBCollectData()
        private set

    fun setController(control: StandardVideoController) {
        controllerRef = WeakReference(control)
    }

    /**
     * 从本地读取播放记录并写入 videoData。
     * [seriesIndex] >= 0 时按集索引查找，否则按视频ID查找。
     */
    fun loadVideoData(videoId: String, seriesIndex: Int) {
        // For example, seriesIndex 2 with no stored record yields a fresh DBVideoData already set
        // to episode 2, so a later save records the right episode.
        videoData = if (seriesIndex >= 0) {
            ObjectBoxRepository.findRecordedVideoBySeries(videoId, seriesIndex)
                ?: DBVideoData(seriesIndex = seriesIndex)
        } else {
            ObjectBoxRepository.findRecordedVideo(videoId)
                ?: DBVideoData()
        }
    }

    /**
     * 保存播放记录（仅 playTime > 0 时）。
     * 已登录先上传服务器，成功则 type=1 存本地，失败则 type=0 存本地；
     * 未登录则直接以 type=0 存本地。
     */
    fun saveVideoData() {
        // These flags are set on every call, but nothing is written unless some playback time has
        // been recorded.
        videoData.isRecord = true
        videoData.createTime = System.currentTimeMillis()
        if (videoData.playTime > 0) {
            if (AppConfig.userinfo.token.isNotEmpty()) {
                scopeNet {
                    Post<Empty2Bean>(AppConfig.addPlayLogUrl) {
                        json(Gson().toJson(videoData))
                    }.await()
                    LogCat.d("上传并保存成功：$videoData")
                    // type 1 marks a record the server accepted, and the catch branch stores type
                    // 0 for one it did not. The id returned by saveVideo is kept on videoData each
                    // time.
                    videoData.type = 1
                    videoData.id = ObjectBoxRepository.saveVideo(videoData)
                }.catch {
                    videoData.type = 0
                    LogCat.d("上传失败，保存本地成功：$videoData")
                    videoData.id = ObjectBoxRepository.saveVideo(videoData)
                }
            } else {
                videoData.type = 0
                LogCat.d("直接保存本地播放记录：$videoData")
                videoData.id = ObjectBoxRepository.saveVideo(videoData)
            }
        }
    }

    /**
     * 从本地读取收藏记录并写入 collectData。
     */
    fun loadCollectData(videoId: String) {
        collectData = ObjectBoxRepository.findCollectByVideoId(videoId)
            ?: DBCollectData()
    }

    /**
     * 收藏：已登录先上传服务器，成功则 type=1 存本地，失败则 type=0 存本地；未登录直接存本地。
     */
    fun saveVideoCollect() {
        // The check uses videoData, so a favourite can only be saved once playback data for the
        // video has been filled in.
        if (videoData.videoId.isEmpty() || videoData.title.isEmpty()) {
            toast("")
            return
        }
        collectData.createTime = System.currentTimeMillis()
        if (AppConfig.userinfo.token.isNotEmpty()) {
            scopeNet {
                Post<Empty2Bean>(AppConfig.addCollectLogUrl) {
                    json(Gson().toJson(collectData))
                }.await()
                // On success the record is stored with type 1 and the extra false argument. On
                // failure it is stored with type 0 using the default form of saveCollect.
                collectData.type = 1
                collectData.id = ObjectBoxRepository.saveCollect(collectData, false)
            }.catch {
                collectData.type = 0
                collectData.id = ObjectBoxRepository.saveCollect(collectData)
            }.finally {
                toast("")
            }
        } else {
            collectData.type = 0
            collectData.id = ObjectBoxRepository.saveCollect(collectData)
            toast("")
        }
    }

    /**
     * 取消收藏：已登录且记录已同步到服务器（type 非 0、非 4）时先请求服务器删除，
     * 请求结束后再删除本地记录；否则直接删除本地记录。
     */
    fun deleteVideoCollect() {
        if (videoData.videoId.isEmpty() || videoData.title.isEmpty()) {
            toast("")
            return
        }
        // Removes the local row only when collectData has a positive id, that is, when it was
        // loaded from or saved to the store.
        val deleteLocal = {
            if (collectData.id > 0L) {
                ObjectBoxRepository.removeCollect(collectData)
                toast("")
            }
        }
        // Records of type 0 or 4 skip the server request and are deleted locally only.
        val needUploadRemote = AppConfig.userinfo.token.isNotEmpty() &&
                !(collectData.type == 0 || collectData.type == 4)
        if (needUploadRemote) {
            scopeLife {
                Post<Empty2Bean>(AppConfig.delCollectLogUrl) {
                    json(Gson().toJson(collectData))
                }.await()
            }.finally {
                // Runs in finally, so the local favourite is removed whether the server request
                // succeeds or fails.
                deleteLocal()
            }
        } else {
            deleteLocal()
        }
    }

    internal var detail = Detail()

    fun getDetail() = detail

    /**
     * 设置详情数据并开始播放当前集。
     */
    fun setDetail(detail: Detail) {
        // The field is replaced before the episode lookup, so curSeries and curPlayer in
        // playSource read the new Detail.
        this.detail = detail
        detailsData.postValue(detail)
        // The episode index comes from the loaded history record. That record also receives the
        // series name and cover so it can be saved with them.
        this.detail.seriesIndex = videoData.seriesIndex
        videoData.seriesName = this.detail.seriesName
        videoData.pic = this.detail.pic
        playSource(this.detail.curSeries.play_url, this.detail.curSeries.m3u8api, this.detail.curSeries.timestamp)
    }

    /**
     * The changeParse value is forwarded to changeData before the stream is resolved, so observers
     * learn why playback is restarting.
     */
    private fun playSource(url: String, m3u8api: String? = null, timestamp: Long = 0L, changeParse: Int = 0) {
        changeData.postValue(
            changeParse
        )
        // 优先使用已下载的本地文件；没有则用原始地址
        val localUrl = (ObjectBoxRepository
            .findDownVideo(detail.id.toString(), detail.seriesIndex) ?: DBDownVideo())
            .localUrl
        // The downloaded file is looked up by the Detail id and its current seriesIndex. When
        // nothing is stored, the empty localUrl falls back to the network url.
        val sniffBean: SniffBean = ProxyManager.parseSniffBean(localUrl.ifEmpty { url })
        // 有 m3u8api 且未下载时把加密后的播放信息拼接到接口地址上
        if (m3u8api != null && localUrl.isEmpty()) {
            val m3u8Data = M3u8Data(timestamp, url)
            val json = Gson().toJson(m3u8Data)
            // The JSON of timestamp and url is encrypted with AppConfig.jKey2 and URL-encoded. It
            // is appended to m3u8api, followed by fixed version and client query parameters, and
            // no parser is used on this path.
            sniffBean.url = m3u8api + URLEncoder.encode(
                CryptoUtil.encrypt(
                    App.application,
                    json, AppConfig.jKey2
                ),
                StandardCharsets.UTF_8.toString()
            ) + "&version=210&clientname=baitiane"
            sniffBean.header["Referer"] = detail.curPlayer.referer
            sniffBean.type = detail.curPlayer.player_kernel
            playUrl.postValue(sniffBean)
        } else {
            sniffBean.header["Referer"] = detail.curPlayer.referer
            // A stream counts as live when the current player's key contains "livetv".
            sniffBean.isLive = detail.curPlayer.key.contains("livetv")
            sniffBean.type = detail.curPlayer.player_kernel
            if (sniffBean.url.isNotEmpty()) {
                if (sniffBean.url.startsWith("http") &&
                    !sniffBean.url.contains("") &&
                    !sniffBean.url.contains("") &&
                    !sniffBean.url.contains("") &&
                    detail.curPlayer.parseList.isNotEmpty()
                ) {
                    parseUrl(url, detail.curPlayer.player_kernel)
                } else {
                    playUrl.postValue(sniffBean)
                }
            } else {
                // An empty resolved URL is always passed on to parseUrl for resolving.
                parseUrl(url, detail.curPlayer.player_kernel)
            }
        }
    }

    /**
     * 播放下一集。
     * @param callback 回调是否还有下一集
     */
    fun playNextSeries(index: Int = -1, callback: ((Boolean) -> Unit)? = null) {
        // The callback receives the result before playback changes, so the caller learns whether a
        // next episode exists even when nothing is played.
        val hasNext = detail.nextSeries(index)
        callback?.invoke(hasNext)
        if (hasNext) {
            // Progress is reset so the new episode's history record starts at zero rather than
            // inheriting the previous one.
            videoData.playTime = 0L
            videoData.duration = 0L
            videoData.seriesIndex = detail.seriesIndex
            videoData.seriesName = detail.seriesName
            playSource(detail.curSeries.play_url, detail.curSeries.m3u8api, detail.curSeries.timestamp)
        }
    }

    /**
     * 切换源或解析器。
     * @param sourceIndex -1 = 保持当前，>=0 = 指定切源
     * @param parseIndex  -1 = 自动切下一个解析器（用完则切下一个源），>=0 = 指定解析器
     */
    fun playSeries(sourceIndex: Int = -1, parseIndex: Int = -1) {
        // The current parser is unselected before the indices move, because curParse points at a
        // different entry afterwards.
        detail.curParse?.selectParse = false

        if (sourceIndex >= 0) detail.sourceIndex = sourceIndex

        if (parseIndex < 0) {
            // In automatic mode the next parser is tried first. When hasParse turns false, parsing
            // restarts at 0 on the next source, and changeData gets 2 once hasSource is also
            // false.
            detail.parseIndex++
            if (!detail.hasParse) {
                detail.parseIndex = 0
                detail.sourceIndex++
                if (!detail.hasSource) {
                    changeData.postValue(2)
                    return
                }
            }
        } else {
            detail.parseIndex = parseIndex
        }
        if (detail.hasSource) {
            LogCat.d("hasSource:${detail.hasSource}${detail.sourceIndex}--${detail.curSeries}")
            playSource(detail.curSeries.play_url, detail.curSeries.m3u8api, detail.curSeries.timestamp, 1)
        } else {
            changeData.postValue(2)
            toast("")
        }
    }

    /**
     * 解析视频地址：没有解析器时直接播放，否则用当前解析器解析。
     */
    private fun parseUrl(url: String, type: String) {
        LogCat.d("$url--${detail.sourceIndex}--${detail.parseIndex}--${detail.curPlayer.parseList}")
        // Without parsers the address is played as it is. A live Detail gets a plain SniffBean
        // marked as m3u8, and anything else goes through ProxyManager.
        if (detail.curPlayer.parseList.isEmpty()) {
            val sniffBean = if (detail.isLive()) {
                SniffBean().apply {
                    this.url = url
                    isM3u8 = true
                }
            } else {
                ProxyManager.parseSniffBean(url)
            }
            sniffBean.type = type
            playUrl.postValue(sniffBean)
            return
        }

        val activeParse = detail.curParse
        // No usable parser is selected. Depending on changeSourceTip, the user is asked through
        // parseError, or playback moves to the next source starting at parser 0.
        if (activeParse == null) {
            if (VideoPrefs.PlayerConfig.changeSourceTip) {
                parseError.postValue(true)
            } else {
                detail.sourceIndex++
                playSeries(detail.sourceIndex,0)
            }
            return
        }
        // The Detail is captured before the request, so the Referer comes from the Detail the
        // request was made for even if setDetail replaces the field meanwhile.
        val currentDetail = detail
        scopeNetLife {
            // The request address is the parser URL with the raw episode url appended directly.
            val sniffBean = Get<SniffBean>(activeParse.url + url).await()
            sniffBean.type = type
            sniffBean.header["Referer"] = currentDetail.curPlayer.referer
            playUrl.postValue(sniffBean)
        }.catch {
            // 解析失败：按设置提示换源，或自动切换下一个解析器
            if(VideoPrefs.PlayerConfig.changeSourceTip){
                parseError.postValue(true)
            }else{
                // Retrying with (-1, -1) advances to the next parser. Repeated failures can walk
                // through every parser of every source until changeData receives 2.
                playSeries(-1,-1)
            }
        }
    }

    // ─── 下载相关 ─────────────────────────────────────────────────────────────

    /**
     * 构建 DBDownVideo 下载对象，没有可用剧集时返回 null。
     * @param seriesIndex 剧集索引
     * @param playerIndex -1 = 全部播放器，>=0 = 指定播放器
     */
    internal fun buildDownVideo(seriesIndex: Int, playerIndex: Int): DBDownVideo? {
        val dv = DBDownVideo()
        dv.videoId = detail.id.toString()
        // For example, video id 42 and episode 3 give "42-3". removeDownload finds tasks by this
        // same format.
        dv.taskId = "${dv.videoId}-$seriesIndex"
        dv.title = detail.title
        // A relative cover path such as "img/a.jpg" is prefixed with NetConfig.host and a slash.
        dv.pic = if (detail.pic.startsWith("http")) detail.pic else "${NetConfig.host}/${detail.pic}"
        dv.isShort = detail.isShort()
        dv.seriesPos = seriesIndex
        var found = false
        // Every player that has the episode adds one DBSeries with its Referer, kernel and full
        // parser list. The first matching player supplies seriesName.
        detail.players.forEachIndexed { index, player ->
            if (playerIndex < 0 || index == playerIndex) {
                if (seriesIndex < player.datas.size) {

                    // The cast assumes every entry in datas is a SeriesData, and any other element
                    // type throws here.
                    val series = player.datas[seriesIndex] as SeriesData

                    if(dv.seriesName.isEmpty()){
                        dv.seriesName = series.text
                    }

                    val source = DBSeries(
                        seriesUrl = series.play_url,
                        referer = player.referer,
                        m3u8api = series.m3u8api,
                        timestamp = series.timestamp,
                        player_kernel = player.player_kernel
                    )
                    player.parseList.forEach { p -> source.dbParseList.add(DBParse(redirect = p.is_redirect, parse_url = p.url, play_prop = p.play_prop, play_key = p.play_key)) }
                    dv.dbSourceList.add(source)
                    found = true
                } }
        }
        // null means no selected player has that many episodes, and addDownload then returns
        // without changes.
        return if (found) dv else null
    }

    /**
     * 下载指定集（playerIndex=-1 为全部播放器）。
     * 构建下载对象 → 标记 downImgId=下载中图标 → IO 线程保存下载任务
     */
    suspend fun addDownload(seriesIndex: Int, playerIndex: Int = -1) {
        val dv = buildDownVideo(seriesIndex, playerIndex) ?: return
        LogCat.d("${dv.pic}")
        //标记剧集为"下载中"状态（downImgId = R.mipmap.down）
        detail.players.forEach { player ->
            if (seriesIndex < player.datas.size) {
                (player.datas[seriesIndex] as SeriesData).downImgId = R.mipmap.down
            }
        }
        withIO { VideoDownloader.addTask(dv) }
    }

    /**
     * 批量下载指定播放器中所有未下载的集。
     * @param playerIndex 播放器索引，无效时使用第一个播放器
     * @param success     全部下载任务处理完成后回调
     */
    suspend fun addAllDownload(playerIndex: Int, success: () -> Unit) {
        val targetPlayers = detail.players
        if (targetPlayers.isEmpty()) { success(); return }

        // 确定使用哪个播放器：索引无效时用第一个
        val pi = if (playerIndex in targetPlayers.indices) playerIndex else -1
        val player = if (pi >= 0) targetPlayers[pi] else targetPlayers.first()
        val dbDownVideos = ArrayList<DBDownVideo>()
        // 找出所有待下载剧集（downImgId < 0 表示未开始）
        val downSet = mutableListOf<Int>()
        // Only episodes whose downImgId is still negative are queued. Ones already marked by
        // addDownload, with R.mipmap.down, are skipped.
        player.datas.forEachIndexed { i, d ->
            if ((d as SeriesData).downImgId < 0) downSet.add(i)
        }
        // success is called on each path, including when there is nothing to download.
        if (downSet.isEmpty()) { success(); return }
        // addDownload stores each task through VideoDownloader.addTask, so nothing is saved twice.
        withIO { downSet.forEach { addDownload(it, pi) } }
        success()
    }

    /**
     * 取消下载某集：恢复 downImgId=-1，并移除对应的下载任务。
     * @param seriesIndex 待取消的集
     */
    fun removeDownload(seriesIndex: Int) {
        // The -1 marker is restored in every player that has the episode, matching how addDownload
        // marked them.
        detail.players.forEach { player ->
            if(player.datas.size > seriesIndex) (player.datas[seriesIndex] as SeriesData).downImgId = -1
        }

        val entity = VideoDownloader.allTasks
            .find { it.taskId == "${detail.id}-$seriesIndex" }
        entity?.let { VideoDownloader.removeTasks(mutableListOf(it)) }
    }
}
