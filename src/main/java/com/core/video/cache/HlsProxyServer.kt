package com.core.video.cache

import com.core.engine.model.CacheChecker
import com.core.engine.support.md5
import com.core.video.VideoManager
import com.core.video.bean.M3U8Bean
import com.core.video.cache.hls.HlsPlaylist
import com.core.video.cache.hls.HlsPlaylistLoader
import com.core.video.cache.hls.TsSegment
import com.core.video.help.FileUtils
import com.core.video.upnp.util.NetworkUtil
import com.core.video.videoplayer.util.PlayerLog
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Net
import com.drake.net.scope.AndroidScope
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.BindException
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.eclipse.jetty.server.handler.HandlerCollection
import org.eclipse.jetty.server.Handler
import org.eclipse.jetty.server.Request
import kotlin.coroutines.CoroutineContext

/**
 * 本地m3u8代理服务
 * 提供一个http服务用于本地代理m3u8视频地址，边下边播。
 * 当前仅对m3u8格式地址进行代理转发，转发时只处理ts地址：
 * 检查本地是否已存在，如有则直接将视频流发送给视频播放器，没有则下载保存至本地并转发给视频播放器。
 */
class HlsProxyServer : CoroutineScope {

    //协程
    private val scopeJob = SupervisorJob()
    /**
     * Default dispatcher plus a SupervisorJob that stop2 cancels; the segment downloads run in the
     * separate scope field, not in this context.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scopeJob
    /**
     * Port search window used by findFreePort: 0xC000 through 0xFFFF inclusive, 16384 candidate
     * ports, wrapping from the top back to the bottom.
     */
    private val portStart = 0xC000
    private val portEnd = 0xFFFF

    //服务
    private val server by lazy { org.eclipse.jetty.server.Server() }
    private val contextHandler by lazy { org.eclipse.jetty.server.nio.SelectChannelConnector() }

    /**
     * Replaced by each prepare call; supplies the segments to startDownload and the request
     * headers to every segment fetch.
     */
    private var playlist = HlsPlaylist()

    /**
     * 缓存目录路径
     */
    @Volatile
    private var cacheDir = ""

    //计时结束后继续下载后续分片
    private val interval by lazy {
        // Its finish callback, registered in init, restarts background downloading; downloadBytes
        // cancels it and starts it again around each player-triggered download.
        Interval(3, 1, TimeUnit.SECONDS)
    }
    /**
     * Counts handled segments and doubles as the resume point: startDownload seeds it with its
     * start index, downloadBytes sets it to the requested segment, and trackProgress reads then
     * increments it, always under countLock.
     */
    private var completedCount = 0
        get() = synchronized(countLock) { field }
        set(value) {
            synchronized(countLock) { field = value }
        }

    companion object {
        /**
         * Shared by all instances; findFreePort overwrites it while probing, and startServer
         * reuses the last value as the next search start.
         */
        var port = 0 //代理服务端口
        /**
         * Double-checked locking on the companion with a volatile instance, so concurrent callers
         * get the same server.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: HlsProxyServer().also { instance = it }
        }
        @Volatile
        private var instance: HlsProxyServer? = null
    }

    /**
     * Probes ports upward from the given one by opening and at once closing a ServerSocket,
     * wrapping 0xFFFF back to 0xC000, and throws IllegalStateException after every port in the
     * window has been tried once. For example, if 65535 is taken, the next try is 49152.
     */
    private fun findFreePort(port: Int): Int {
        val range = portEnd - portStart + 1
        HlsProxyServer.port = port
        // 遍历端口范围
        for (i in 0 until range) {
            try {
                ServerSocket(HlsProxyServer.port).use { return HlsProxyServer.port } // 如果可以创建 ServerSocket，则端口可用
            } catch (e: Exception) {
                // 如果抛出异常，则端口可能被占用，继续尝试下一个端口
            }
            HlsProxyServer.port = if (HlsProxyServer.port >= portEnd) portStart else HlsProxyServer.port + 1
        }
        throw IllegalStateException("在指定范围内没有可用的端口")
    }

    /**
     * 提取m3u8稍后下载
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Current background job; replaced by each startDownload and cancelled by stopDownload.
     */
    private var downloadJob: Job? = null
    /**
     * Set while a background pass runs, so overlapping startDownload calls return at once; cleared
     * in the job's finally and by stopDownload.
     */
    private val running = AtomicBoolean(false)
    /**
     * Downloads every segment whose index is greater than index, at most maxConcurrent at a time.
     * Per-segment errors are swallowed so one bad segment does not end the pass; ensureActive
     * rethrows only when the job was cancelled, which ends the flow. Each segment is emitted
     * whether or not it downloaded, so progress still advances, and a pass that completes normally
     * reports tsTotal as its last index.
     */
    private fun startDownload(index: Int) {
        if (running.getAndSet(true)) return
        synchronized(countLock) {
            completedCount = index
        }
        downloadJob?.cancel()
        if (!NetworkUtil.isNetworkAvailable(VideoManager.application)) {
            downloadJob?.cancel()
        }
        downloadJob = scope.launch {
            try {
                synchronized(listLock) {
                    indexList.clear()
                }
                LogCat.d("开始下载")
                val segments = playlist.getSegments()
                segments.asSequence()
                    .filter { it.index > index }
                    .asFlow()
                    //并发下载，单个分片出错不中断整体下载
                    .flatMapMerge(maxConcurrent) { segment ->
                        flow {
                            try {
                                // Cancelling the job makes the isActive check below false, so the
                                // remaining segments are skipped once stop2 has cleared
                                // downloading or the network drops.
                                if (!downloading) {
                                    downloadJob?.cancel()
                                }
                                if (isActive) {
                                    if (NetworkUtil.isNetworkAvailable(VideoManager.application)) {
                                        downloadSegment(segment)
                                    } else {
                                        downloadJob?.cancel()
                                    }
                                }
                            } catch (e: Throwable) {
                                currentCoroutineContext().ensureActive()
                            }
                            emit(segment)
                        }
                    }
                    .buffer(0)
                    .onEach { segment ->
                        if (!isActive) return@onEach
                        trackProgress(segment.index)
                    }
                    .onCompletion { cause ->
                        if (cause == null) {
                            trackProgress(tsTotal)
                            LogCat.d("缓存完成")
                        } else {
                            LogCat.d("缓存出错$cause")
                        }
                    }
                    .collect()
            } finally {
                // 下载完成或异常后，恢复下载标记为可访问
                running.set(false)
            }
        }
    }

    /**
     * Skips segments already on disk under their indexName; otherwise fetches on the IO dispatcher
     * with the playlist's headers and waits until the file is written into cacheDir.
     */
    private suspend fun downloadSegment(segment: TsSegment) {
        if (!File(cacheDir + "/" + segment.indexName).exists()) {
            withIO {
                Get<File>(segment.url) {
                    for (header in playlist.headers) {
                        setHeader(header.key, header.value)
                    }
                    setDownloadDir(cacheDir)
                    setDownloadFileName(segment.indexName)
                }.await()
            }
        }
    }

    //已完成数量与下载列表的锁
    private val countLock = Any()
    /**
     * Guards indexList; trackProgress holds it while it also reads and writes completedCount, so
     * there countLock is taken inside listLock.
     */
    private val listLock = Any()

    //下载的文件index集合，用于告知客户端
    private val indexList: MutableList<Int> = mutableListOf()
    //下载进度更新
    interface ProgressCallback {
        // Receives the segment indexes collected since the previous report, as a copy the receiver
        // can keep.
        fun onProgress(progress: List<Int>)
    }
    private var callback: ProgressCallback? = null
    /**
     * Holds only the latest progress scope, so stop2 cancels that one update, not earlier ones.
     */
    private var downloadScope: AndroidScope? = null
    /**
     * Last percentage reported; the callback fires only when the computed value differs, and
     * prepare and stop2 reset it to 0.
     */
    private var lastProgress = -1
    /**
     * Records index and computes the percentage from completedCount before incrementing it: 50
     * with tsTotal 200 gives 25. When the percentage changes, the callback gets a copy of the
     * pending indexes and the list is emptied; otherwise they wait for a later change. With
     * tsTotal at 0 the float division gives NaN or Infinity, which toInt turns into 0 or
     * Int.MAX_VALUE.
     */
    private fun trackProgress(index: Int) {
        // Each call launches its own scope, so every pending update runs.
        downloadScope = scope {
            synchronized(listLock) {
                if (!indexList.contains(index)) {
                    indexList.add(index)
                }
                val progress = (completedCount * 1f * 100 / tsTotal).toInt()
                completedCount++
                if (lastProgress != progress) {
                    lastProgress = progress
                    val param = indexList.toMutableList()
                    callback?.onProgress(param)
                    indexList.clear()
                }
            }
        }
    }

    /**
     * Clears downloading and cancels the interval so its finish callback cannot restart work, then
     * stops the current pass and resets the progress state.
     */
    fun stop2() {
        downloading = false
        lastProgress = 0
        synchronized(listLock) {
            indexList.clear()
        }
        interval.cancel()
        stopDownload()
        scopeJob.cancel()
        downloadScope?.cancel()
    }

    /**
     * 启动代理服务并生成本地播放地址，无法生成本地播放列表时返回原地址
     */
    suspend fun prepare(m3U8: HlsPlaylist, id: Int): String {
        // Restarts the server on each call, rebuilding its handlers.
        startServer()
        playlist = m3U8
        tsTotal = m3U8.segmentCount
        // The query string is dropped and id appended, so a playlist ending in index.m3u8?t=1 with
        // id 7 is keyed as index.m3u8-7; the same stream under another id gets its own folder.
        val mainUrl = m3U8.url.split("?")[0] + "-" + id
        cacheDir = getSegmentDir(mainUrl)
        val playlistPath = getPlaylistPath(mainUrl)
        // Same md5 key that names the segment folder.
        val key = mainUrl.md5
        withIO {
            CacheChecker.check(FileUtils.getCacheDirectory(), key)
        }
        downloading = true
        lastProgress = 0
        synchronized(listLock) {
            indexList.clear()
        }
        // The local URL's path is the playlist file's absolute path, which ProxyHandler turns back
        // into a File. With no segments or a failed write, the remote URL is returned and nothing
        // is proxied.
        return if (m3U8.segmentCount > 0 && HlsPlaylistLoader.writePlaylist(playlistPath, m3U8)) {
            "http://127.0.0.1:$port$playlistPath"
        } else {
            m3U8.url
        }
    }

    /**
     * 启动代理服务并返回本地代理地址
     */
    suspend fun getProxyUrl(path: String): String {
        // path must be a local file path inside an allowed folder for ProxyHandler to serve it.
        startServer()
        return "http://127.0.0.1:$port$path"
    }

    /**
     * One folder per stream key; segments are stored there under their indexName.
     */
    private fun getSegmentDir(mainUrl: String): String {
        val dir = File(FileUtils.getCacheDirectory()+"/"+mainUrl.md5)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    private fun getPlaylistPath(mainUrl: String): String {
        // Same folder as getSegmentDir, so the playlist sits beside its segments.
        val dir = File(FileUtils.getCacheDirectory()+"/"+mainUrl.md5+ "/video.m3u8")
        if (!dir.exists()) {
            dir.parentFile?.mkdirs()
        }
        return dir.absolutePath
    }

    private fun stopDownload() {
        downloadJob?.cancel()
        running.set(false)
    }

    fun setServing(serving: Boolean) {
        this.serving = serving
    }

    init {
        // Background download resumes after the segment the player last asked for (completedCount
        // has been counted past it) only while downloading is true, which prepare sets and stop2 clears.
        interval.finish {
            if (downloading) {
                startDownload(completedCount - 1)
            }
        }
    }

    @Volatile
    private var serving = false

    @Volatile
    private var downloading = false

    fun getCallback(): ProgressCallback? {
        return callback
    }

    fun setCallback(callback: ProgressCallback) {
        this.callback = callback
    }

    fun clearCallback() {
        callback = null
    }

    /**
     * 代理视频转发：
     * 优先查询本地是否存在：没有的请求下载放入本地。
     */
    inner class ProxyHandler: org.eclipse.jetty.server.handler.AbstractHandler(){
        /**
         * Runs on Jetty's pool threads, so a missing segment holds this request until
         * downloadBytes finishes.
         */
        @Throws(IOException::class)
        override fun handle(targetUrl: String, baseRequest: Request, request: javax.servlet.http.HttpServletRequest, response: javax.servlet.http.HttpServletResponse) {
            // When reading fails, the result is null and an error status is sent instead of a body.
            val v = readSegmentBytes(request)
            if (v == null) {
                response.sendError(javax.servlet.http.HttpServletResponse.SC_INTERNAL_SERVER_ERROR)
                return
            }
            writeResponse(v,response)
            response.flushBuffer()
        }

        private fun readSegmentBytes(request: javax.servlet.http.HttpServletRequest): ByteArray? {
            var vb: ByteArray? = null
            try {
                // When present, the query string stays part of the file path.
                val uri = if (request.queryString != null) {
                    request.requestURI + "?" + request.queryString
                } else {
                    request.requestURI
                }
                //m3u8播放列表和密钥直接读取本地文件
                if (uri.endsWith(".m3u8") || uri.endsWith(".key")) {
                    val localFile = File(uri)
                    if (!isInCacheDir(localFile)) {
                        throw IOException("路径不在缓存目录内：$uri")
                    }
                    vb = FileInputStream(localFile).use { it.readBytes() }
                } else {
                    // Looked up before the folder check; a failed lookup also ends in the catch
                    // and a null result.
                    val bean = HlsPlaylistLoader.getCachedBean(uri)
                    val file = File(uri)
                    if (!isInCacheDir(file)) {
                        throw IOException("路径不在缓存目录内：$uri")
                    }
                    if (!file.exists()) {
                        vb = downloadBytes(bean)
                    } else {
                        // A cache hit still counts toward progress.
                        trackProgress(bean.index)
                        vb = FileInputStream(file).use { it.readBytes() }
                    }
                }
            } catch (e: Exception) {
                PlayerLog.error("获取本地播放数据失败：$e")
            }
            return vb
        }

        private fun isInCacheDir(file: File): Boolean {
            val base = File("${FileUtils.getCacheDirectory()}").canonicalFile
            val target = file.canonicalFile
            // Adding the separator rejects the cache root itself and sibling folders that share
            // its prefix. Comparing canonical paths resolves ".." and symlinks before the check.
            // A finished download (its local playlist and segments) lies under the download directory.
            val downloads = File(com.core.video.help.VideoPrefs.PlayerConfig.downPath).canonicalFile
            return target.path.startsWith(base.path + File.separator) || target.path.startsWith(downloads.path + File.separator)
        }

        /**
         * Writes the whole array and closes the stream; a failed write is only logged.
         */
        private fun writeResponse(v: ByteArray?, response: javax.servlet.http.HttpServletResponse) {
            if (null != v) {
                try {
                    response.outputStream.use { it.write(v) }
                } catch (e: Exception) {
                    PlayerLog.error("本地播放发送视频流失败：$e")
                }
            }
        }

        /**
         * Blocking fetch of a segment the player asked for. It then moves the resume point to that
         * index, stops the background pass and the interval so they do not compete, and records
         * the index. The interval restarts only while downloading is on, so its finish resumes
         * background work after this segment.
         */
        private fun downloadBytes(bean: M3U8Bean): ByteArray {
            var file = File(cacheDir+"/"+bean.indexName)
            if (!file.exists()) {
                file = Net.get(bean.url) {
                    for (header in playlist.headers) {
                        setHeader(header.key, header.value)
                    }
                    setDownloadDir(cacheDir)
                    setDownloadFileName(bean.indexName)
                }.execute<File>()
            }
            completedCount = bean.index
            stopDownload()
            interval.cancel()
            synchronized(listLock) {
                indexList.add(bean.index)
            }
            trackProgress(bean.index)
            if (downloading) {
                interval.start()
            }
            return file.readBytes()
        }
    }

    @Volatile
    private var tsTotal = 0

    //默认单次最大下载并发数
    private var maxConcurrent = 10

    /**
     * Stops the server and rebuilds the handler chain on every call: requests go through a
     * ContextHandler at / to ProxyHandler, with DefaultHandler after it in the collection.
     * Failures, including no free port, are logged rather than thrown, so callers still return a
     * URL.
     */
    private suspend fun startServer() {
        withIO {
            try {
                server.stop()
                contextHandler.stop()
                server.gracefulShutdown = 1000

                val proxyHandler = ProxyHandler()
                val tsH = org.eclipse.jetty.server.handler.ContextHandler()
                tsH.setContextPath("/")
                tsH.handler = proxyHandler

                val tsL = org.eclipse.jetty.server.handler.HandlerList()
                tsL.handlers = arrayOf<Handler>(tsH)

                val tsL2 = HandlerCollection()
                tsL2.handlers = arrayOf<Handler>(tsL, org.eclipse.jetty.server.handler.DefaultHandler())

                server.handler = tsL2
                // 30-second idle timeout and a pool of 5 threads for the connector.
                contextHandler.maxIdleTime = 30000
                contextHandler.threadPool = org.eclipse.jetty.util.thread.QueuedThreadPool(5)
                // The search starts from the last port used, so a restart tends to keep the same
                // port.
                port = findFreePort(if (port == 0) portStart else port) // 查找可用的端口
                contextHandler.port = port
                contextHandler.host = "127.0.0.1"

                if (!server.isStarted){
                    if (server.connectors?.contains(contextHandler) != true) {
                        server.addConnector(contextHandler)
                    }
                    server.start()
                }
            } catch (e: BindException) {
                PlayerLog.error("重启服务器失败：端口 $port 已被占用")
            } catch (e: Exception) {
                PlayerLog.error("重启服务器时出错：$e")
            }
        }
    }
}
