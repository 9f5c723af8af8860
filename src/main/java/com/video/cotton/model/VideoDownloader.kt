/*
 * Queues video download tasks, runs them one at a time, and reports each state change by saving
 * the task and posting it to `liveTasks` on the main thread. `scheduleTask` either starts a task
 * or puts it in the waiting queue. `startTask` works through the task's sources and parse
 * endpoints until one yields a playable URL, then hands it to the MP4 or HLS downloader. The HLS
 * path keeps a fixed number of segment downloads going at once and writes a local playlist when
 * every segment has finished. When a task's coroutine scope ends, finishing or being cancelled
 * removes it from the active list and starts the next queued task, while other failures reset the
 * task and retry with the next candidate.
 */
package com.video.cotton.model

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alley.openssl.util.CryptoUtil
import com.core.engine.model.CacheChecker
import com.core.engine.support.AndroidUtils
import com.core.video.bean.SniffBean
import com.core.video.cache.ProxyManager
import com.core.video.cache.hls.HlsPlaylist
import com.core.video.cache.hls.HlsPlaylistLoader
import com.core.video.help.VideoPrefs
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.google.gson.Gson
import com.video.cotton.App
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.M3u8Data
import com.video.cotton.bean.Parse
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Response
import org.json.JSONObject

object VideoDownloader {
    private const val STATE_UNKNOWN = 0
    private const val STATE_RUNNING = 1
    private const val STATE_PENDING = 2
    private const val STATE_BROKEN = 5
    private const val STATE_DONE = 7

    /**
     * Number of HLS segment downloads kept running at once for one task. It is read once from
     * preferences on first use, so later preference changes are not seen until the process
     * restarts.
     */
    private val maxDownloads by lazy { VideoPrefs.PlayerConfig.downThread }

    /**
     * Holds the most recently changed task. It is only set through main-thread posts, so observers
     * get one task per update, not the whole list.
     */
    val liveTasks = MutableLiveData<DBDownVideo>()

    /**
     * Every task known in this process, including finished and paused ones. `addTask` and
     * `addTasks` use it to skip a `taskId` that is already present.
     */
    val allTasks = mutableListOf<DBDownVideo>()
    /**
     * FIFO queue of tasks with `STATE_PENDING`. `onTaskFinished` polls its head when the active
     * task ends.
     */
    private val waitingTasks = LinkedList<DBDownVideo>()
    /**
     * Tasks currently running. `scheduleTask` starts a new task only while this list is empty.
     */
    private val downloadingTasks = LinkedList<DBDownVideo>()
    /**
     * Count of finished segments per task `id`. It is reset to 0 each time an HLS download begins
     * and is updated only inside `synchronized(task)`.
     */
    private val finishedSegments = ConcurrentHashMap<Long, Int>()

    /**
     * New tasks are checked only against `allTasks`, not against each other. They are saved in one
     * batch, and then every unfinished, unpaused task is rescheduled.
     */
    fun addTasks(tasks: List<DBDownVideo>, startImmediately: Boolean = false) {
        val newTasks = tasks.filter { candidate ->
            allTasks.none { existing -> existing.taskId == candidate.taskId }
        }

        if (newTasks.isNotEmpty()) {
            ObjectBoxRepository.saveDownVideos(newTasks)
            allTasks += newTasks
        }

        scheduleAllTasks(startImmediately)
    }

    /**
     * Saving a new task assigns its database `id`, which later names its download directory. A
     * task that is already known is not saved again but is still scheduled.
     */
    fun addTask(task: DBDownVideo) {
        if (allTasks.none { it.taskId == task.taskId }) {
            task.id = ObjectBoxRepository.saveDownVideo(task)
            allTasks += task
        }

        scheduleTask(task)
    }

    /**
     * Skips done tasks and tasks in state 4, which `pauseTask` sets. With `startImmediately`
     * false, every remaining task goes to the waiting queue as pending.
     */
    private fun scheduleAllTasks(startImmediately: Boolean) {
        allTasks.forEach { task ->
            if (task.downState != STATE_DONE && task.downState != 4) {
                scheduleTask(task, startImmediately)
            }
        }
    }

    /**
     * Starts the download service only when the task should run now. Queued tasks do not start it
     * here; that happens when `onTaskFinished` later calls this with the default `true`.
     */
    fun scheduleTask(task: DBDownVideo, startImmediately: Boolean = true) {
        LogCat.d("加入等待----$task---$startImmediately")

        if (startImmediately) {
            DownVideoServiceStarter.startDownService(
                App.application,
                task.title,
                task.seriesName,
            )
        }

        // Drops any earlier queue entry with the same `taskId`, so rescheduling a task never
        // queues it twice.
        waitingTasks.firstOrNull { it.taskId == task.taskId }?.let { waitingTasks.remove(it) }
        LogCat.d("下载：${downloadingTasks.size}")

        // Only one task downloads at a time. For example, with one task active, a second call
        // queues the new task as pending even when `startImmediately` is true.
        if (downloadingTasks.size < 1 && startImmediately) {
            task.downState = 0
            persistAndNotify(task)

            LogCat.d("加入等待--开始下载：${task.title}--${task.seriesName}")
            downloadingTasks.add(task)
            startTask(task)
        } else {
            LogCat.d("加入等待：${task.title}-${task.seriesName}")
            task.downState = STATE_PENDING
            persistAndNotify(task)
            waitingTasks.offer(task)
        }
    }

    /**
     * Each call resets the counters and tries the candidate at (`sourceIndex`, `parseIndex`). The
     * indices are advanced before downloading, so every recursive call after a failure or empty
     * result moves on to the next parse endpoint or source.
     */
    private fun startTask(task: DBDownVideo) {
        task.job = com.drake.net.utils.scope {
            // The directory is created only once per task and is named after its database `id`.
            if (task.savePath.isEmpty()) {
                task.savePath = ensureTaskDir(task.id)
            }
            task.progress = 0
            task.currentCount = 0
            task.totalCount = 0
            task.downState = STATE_RUNNING

            LogCat.d("开始下载：${task.title}--${task.seriesName}--${task.sourceIndex}--${task.dbSourceList.size}--${task.parseIndex}")
            // `sourceIndex` past the end means every source and parse endpoint has been tried.
            if (task.sourceIndex < task.dbSourceList.size) {
                val source = task.dbSourceList[task.sourceIndex]

                val jx = source.m3u8api
                when {
                    // The branch for sources with an `m3u8api`: a JSON of timestamp and series URL
                    // is encrypted, URL-encoded and appended to the API, then the result is parsed
                    // by `ProxyManager`.
                    jx != null -> {
                        val json = Gson().toJson(M3u8Data(source.timestamp ?: 0L, source.seriesUrl))
                        val playUrl = CryptoUtil.encrypt(
                            App.application,
                            json,
                            AppConfig.jKey2,
                        )
                        val url =
                            ProxyManager.parseSniffBean(jx + URLEncoder.encode(playUrl, StandardCharsets.UTF_8.toString()) + "&version=210&clientname=baitiane")
                        url.header["Referer"] = source.referer
                        // Moves on to the next source before downloading, so a failure later
                        // retries from the next source.
                        task.parseIndex = 0
                        task.sourceIndex++
                        if (url.url.isNotEmpty()) {
                            if (url.isM3u8) {
                                downloadM3u8(task, url)
                            } else {
                                downloadMp4(task, url)
                            }
                        } else {
                            // An empty resolved URL means this source gave nothing, so the next
                            // source is tried.
                            startTask(task)
                        }
                    }

                    // Sources with no parse endpoints, or whose series URL contains one of these
                    // host strings, are resolved directly from the series URL without a parse
                    // request.
                    source.dbParseList.isEmpty() || (source.seriesUrl.contains("hxmp4.com") || source.seriesUrl.contains(
                        "hxm3u8.com"
                    )) -> {
                        task.parseIndex = source.dbParseList.size
                        val url = ProxyManager.parseSniffBean(source.seriesUrl)
                        url.header["Referer"] = source.referer
                        task.parseIndex = 0
                        task.sourceIndex++
                        if (url.url.isNotEmpty()) {
                            if (url.isM3u8) {
                                downloadM3u8(task, url)
                            } else {
                                downloadMp4(task, url)
                            }
                        } else {
                            startTask(task)
                        }
                    }

                    else -> {
                        // All parse endpoints of this source have been tried, so the next source
                        // is started from its first endpoint.
                        if (task.parseIndex >= source.dbParseList.size) {
                            task.parseIndex = 0
                            task.sourceIndex++
                            LogCat.d("换源：${task.title}--${task.seriesName}")
                            startTask(task)
                        } else {
                            val parse = source.dbParseList[task.parseIndex]
                            val h = mutableListOf<Parse.Header>()
                            // Endpoint headers come from the first `AppConfig.parseList2` entry
                            // whose `play_key` contains this endpoint's key. The same headers are
                            // sent with the redirect request below.
                            parse.play_key?.let { key ->
                                val p = AppConfig.parseList2.firstOrNull { p2 ->
                                    p2.play_key.contains(key)
                                }
                                p?.let {
                                    h += p.apiheaders
                                }
                            }
                            val url = parse.parse_url + source.seriesUrl

                            // When there are no endpoint headers, the User-Agent is chosen by a
                            // substring of the series URL: a Dalvik agent for `mgtv`, a desktop
                            // agent plus Referer for `bilibili`, and an iPhone agent otherwise.
                            val result = Get<String>(url) {
                                if (h.isNotEmpty()) {
                                    for (i in h) {
                                        addHeader(i.name, i.value)
                                    }
                                } else if (source.seriesUrl.contains("mgtv")) {
                                    setHeader(
                                        "User-Agent",
                                        AndroidUtils.dalvikUserAgent()
                                    )
                                } else if (source.seriesUrl.contains("bilibili")) {
                                    setHeader(
                                        "User-Agent",
                                        AndroidUtils.desktopUserAgent()
                                    )
                                    setHeader("Referer", "https://www.bilibili.com/")
                                } else {
                                    setHeader(
                                        "User-Agent",
                                        AndroidUtils.iPhoneUserAgent()
                                    )
                                }
                            }.await()
                            var response = JSONObject(result)
                            // For these two keys the reply carries its payload in an encrypted
                            // `data` field. The decrypted text is parsed as the JSON used below.
                            if ((parse.play_key == "livetv" || parse.play_key == "wj")) {
                                response =
                                    JSONObject(
                                        CryptoUtil.decrypt(
                                            App.application, response.getString("data"),
                                            AppConfig.jKey2
                                        )
                                    )
                            }
                            // Advanced before any download, so a failure retries with the next
                            // endpoint of the same source.
                            task.parseIndex++
                            if (response.has(parse.play_prop)) {
                                val urlBean = SniffBean()
                                urlBean.url = response.getString(parse.play_prop)
                                // A `type` of `hls` or `m3u8` (any case), or a URL that
                                // `ProxyManager` marks as HLS, selects the segment downloader.
                                // Without a `type` field, the URL is sniffed instead.
                                urlBean.isM3u8 = if (response.has("type")) {
                                    val type = response.getString("type").lowercase()
                                    type == "hls" || type == "m3u8" || ProxyManager.isM3u8Url(
                                        urlBean.url
                                    )
                                } else {
                                    ProxyManager.parseSniffBean(urlBean.url).isM3u8
                                }
                                // For redirecting endpoints the URL is requested once more. Only a
                                // 302 reply with a `location` header replaces the URL; any other
                                // reply keeps the parsed one.
                                if (parse.redirect == 1) {
                                    val newUrl = urlBean.url
                                    val redirectResponse = Get<Response>(newUrl) {
                                        if (h.isNotEmpty()) {
                                            for (i in h) {
                                                addHeader(i.name, i.value)
                                            }
                                        } else if (source.seriesUrl.contains("mgtv")) {
                                            setHeader(
                                                "User-Agent",
                                                AndroidUtils.dalvikUserAgent()
                                            )
                                        } else if (source.seriesUrl.contains("bilibili")) {
                                            setHeader(
                                                "User-Agent",
                                                AndroidUtils.desktopUserAgent()
                                            )
                                            setHeader(
                                                "Referer",
                                                "https://www.bilibili.com/"
                                            )
                                        } else {
                                            setHeader(
                                                "User-Agent",
                                                AndroidUtils.iPhoneUserAgent()
                                            )
                                        }
                                    }.await()
                                    if (redirectResponse.code == 302) {
                                        redirectResponse.headers["location"]?.let {
                                            urlBean.url = it
                                        }
                                    }
                                    LogCat.d("重定向：${urlBean}")
                                }
                                LogCat.d("解析成功：${urlBean}")
                                if (urlBean.isM3u8) {
                                    downloadM3u8(task, urlBean)
                                } else {
                                    downloadMp4(task, urlBean)
                                }
                            } else {
                                // A reply without `play_prop` counts as a failed endpoint, so the
                                // next one is tried.
                                LogCat.d("换线路：${task.title}--${task.seriesName}")
                                startTask(task)
                            }
                        }
                    }
                }
            } else {
                // All candidates are exhausted. The indices are reset so a later restart begins
                // from the first source, and the job is cancelled, which the finally block treats
                // as a cancellation.
                task.downState = STATE_BROKEN
                task.sourceIndex = 0
                task.parseIndex = 0
                persistAndNotify(task)
                task.job?.cancel()
                LogCat.d("源用完,下载失败：${task.title}--${task.seriesName}")
            }
        }.finally { e ->
            if (e != null) {
                Log.e("下载失败", e.toString() + "--" + task.title)
                // Cancellation is recognised by the exception text. It covers `pauseTask`,
                // `removeTasks` and the exhausted-sources case above, all of which release the
                // slot and start the next queued task.
                if (e.toString()
                        .contains("JobCancellationException") || e.toString()
                        .contains("cancelled")
                ) {
                    LogCat.d("取消下载开始下一个：$e--${task.title}")
                    onTaskFinished(task)
                } else {
                    // Any other error clears progress, deletes the downloaded files and retries
                    // with the indices as already advanced, so the next endpoint or source is
                    // used.
                    task.downState = STATE_BROKEN
                    task.currentCount = 0
                    task.progress = 0
                    task.totalCount = 0
                    try {
                        CacheChecker.deleteDir(task.savePath)
                    } catch (e: Exception) {
                        LogCat.d("清理下载目录失败：${e}")
                    }
                    LogCat.d("下载失败：$e--${task.title}")
                    startTask(task)
                }
            }

            // Reached when the scope ends without error after a downloader set `STATE_DONE`. This
            // frees the download slot and starts the next queued task.
            if (task.downState == STATE_DONE && e == null) {
                LogCat.d("下载完成开始下一个:" + task.title)
                onTaskFinished(task)
            }
        }
    }

    /**
     * Runs as a child of the task's scope, so the scope and its finally block wait until every
     * segment download has ended.
     */
    private fun CoroutineScope.downloadM3u8(
        task: DBDownVideo,
        sniffBean: SniffBean
    ) {
        launch {
            LogCat.d("下载m3u8：${task.title}--${task.seriesName}-${sniffBean.url}")
            val playlist = com.drake.net.utils.withIO {
                HlsPlaylistLoader.parsePlaylist(sniffBean, 0, sniffBean.header)
            }
            // The total is set before `finishedSegments` is reset. An empty playlist is treated
            // like a failed candidate, and because the indices were already advanced, `startTask`
            // tries the next one.
            task.totalCount = playlist.segmentCount.toLong()
            if (task.totalCount == 0L) {
                startTask(task)
                return@launch
            }
            task.downState = STATE_UNKNOWN
            finishedSegments[task.id] = 0

            // 初始启动固定数量线程
            repeat(maxDownloads) {
                // Each call claims one segment. For example, with `maxDownloads` 3 and 10
                // segments, indices 0, 1 and 2 start now, and each one that finishes claims the
                // next until all 10 are claimed. Calls beyond the segment count return at once.
                this@downloadM3u8.downloadNextSegment(task, playlist, sniffBean.header)
            }
        }
    }

    private fun CoroutineScope.downloadMp4(
        task: DBDownVideo,
        sniffBean: SniffBean
    ) {
        launch {
            LogCat.d("下载mp4：${task.title}--${task.seriesName}-${sniffBean.url}")
            try {
                val result = Get<File>(sniffBean.url) {
                    // Saves to `<savePath>/<seriesPos>.mp4`.
                    setDownloadDir(joinPath(task.savePath, "${task.seriesPos}.mp4"))
                    addDownloadListener(object : com.drake.net.interfaces.ProgressListener() {
                        override fun onProgress(p: com.drake.net.component.Progress) {
                            // Progress callbacks are turned into coroutines on this scope, which
                            // set the running state and progress, then save the task and post it.
                            this@launch.launch {
                                task.downState = STATE_UNKNOWN
                                task.progress = p.progress()
                                persistAndNotify(task)
                            }
                        }
                    })
                }.await()
                task.downState = STATE_DONE
                task.localUrl = result.absolutePath
                persistAndNotify(task)
            } catch (e: Exception) {
                // Rethrown so the scope's finally block sees the cancellation and moves on to the
                // next queued task, instead of retrying here.
                if (e is CancellationException) throw e
                LogCat.d("MP4下载失败：${e.message}")
                task.downState = STATE_BROKEN
                persistAndNotify(task)
                // Marks the task broken and tries the next candidate.
                startTask(task)
            }
        }
    }

    /**
     * Claims the segment at `currentCount` and then increments the count. The fetch runs in its
     * own coroutine, and when it ends `checkSegmentProgress` starts the next claim, so the number
     * of running downloads stays near `maxDownloads`.
     */
    private fun CoroutineScope.downloadNextSegment(
        task: DBDownVideo,
        playlist: HlsPlaylist,
        headers: Map<String, String>,
    ) {
        task.downState = STATE_UNKNOWN
        // Every segment has already been claimed, so this download worker stops here.
        if (task.currentCount >= task.totalCount) return

        val segment = playlist.segments[task.currentCount.toInt()]
        val savePath = task.savePath
        val segmentPath = joinPath(savePath, segment.getIndexName())
        val saveFile = File(segmentPath)
        synchronized(task) { task.currentCount++ }
        launch {
            // A segment file that already exists is not fetched again. It is still counted as
            // finished.
            if (!saveFile.exists()) {
                com.drake.net.utils.withIO {
                    Get<File>(segment.url) {
                        for ((key, value) in headers) {
                            setHeader(key, value)
                        }
                        setDownloadDir(segmentPath)
                    }.await()
                }
            }
            // Called only if the fetch did not throw. A thrown error fails the task scope and
            // leads to the retry in `startTask`'s finally block.
            this@downloadNextSegment.checkSegmentProgress(task, playlist, headers)
        }
    }

    private fun CoroutineScope.checkSegmentProgress(task: DBDownVideo, playlist: HlsPlaylist, headers: Map<String, String>) {
        // Counts finished segments under the task lock. This count, not `currentCount` (which
        // counts claimed segments), decides completion.
        val finished = synchronized(task) {
            val n = (finishedSegments[task.id] ?: 0) + 1
            finishedSegments[task.id] = n
            n
        }
        // Progress follows claimed segments. For example, 3 claimed of 10 gives 30, and a new
        // value is saved only when it rises.
        val p = (task.currentCount * 1f * 100 / task.totalCount).toInt()
        if (task.currentCount < task.totalCount) {
            if (task.progress < p) {
                task.progress = p
                persistAndNotify(task)
            }
            // 继续下载下一个分段
            downloadNextSegment(task, playlist, headers)
        } else {
            // Completion needs the finished count to reach the playlist size. The local playlist is
            // then written as seriesPos.m3u8 inside savePath.
            if (finished == playlist.segments.size) {
                task.localUrl = joinPath(task.savePath, "${task.seriesPos}.m3u8")
                HlsPlaylistLoader.writePlaylist(task.localUrl, playlist)
                task.downState = STATE_DONE
                task.progress = 100
                persistAndNotify(task)
                LogCat.d("下载完成：${task.title}--${task.seriesName}")
            }
        }
    }

    fun pauseTask(task: DBDownVideo) {
        // Cancelling the job runs `startTask`'s finally block, which removes the task from
        // `downloadingTasks` and starts the next queued task.
        task.job?.cancel()
        waitingTasks.firstOrNull { it.taskId == task.taskId }?.let { waitingTasks.remove(it) }
        task.downState = 4 // 暂停状态
        persistAndNotify(task)
    }

    /**
     * Each task's job is cancelled and the task is dropped from all three lists by `equals`. Its
     * files and database record are deleted on a background thread, so the main thread is not
     * blocked.
     */
    fun removeTasks(tasks: List<DBDownVideo>) {
        tasks.forEach { task ->
            task.job?.cancel()
            task.checked = false
            task.showCheck = false
            task.progress = 0
            task.downState = 6 // 已删除
            if (waitingTasks.contains(task)) {
                LogCat.d("移除等待中任务")
                waitingTasks.remove(task)
            }
            if (downloadingTasks.contains(task)) {
                LogCat.d("移除下载中任务")
                downloadingTasks.remove(task)
            }
            if (allTasks.contains(task)) {
                LogCat.d("移除总数据")
                allTasks.remove(task)
            }
            // `LiveData.value` must be set on the main thread, so the update is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post { postUpdate(task) }
            thread {
                if (CacheChecker.deleteDir(task.savePath)) {
                    LogCat.d("删除----${task.title}")
                }
                ObjectBoxRepository.removeDownVideo(task)
            }
        }
    }

    private fun postUpdate(task: DBDownVideo) {
        liveTasks.value = task
    }

    fun hasActiveTasks(): Boolean {
        // True while any task is queued or running.
        return waitingTasks.size > 0 || downloadingTasks.size > 0
    }

    /**
     * Releases the single download slot and starts the head of the queue. That task is scheduled
     * with `startImmediately` true, so it starts the service and runs at once.
     */
    private fun onTaskFinished(task: DBDownVideo) {
        downloadingTasks.find { it.taskId == task.taskId }?.let { downloadingTasks.remove(it) }
        LogCat.d("等待中的任务个数：${waitingTasks.size}")
        waitingTasks.poll()?.let { nextTask ->
            scheduleTask(nextTask)
        }
    }

    /**
     * Saves before posting, so observers of `liveTasks` see a state that is already stored.
     */
    private fun persistAndNotify(task: DBDownVideo) {
        ObjectBoxRepository.saveDownVideo(task)
        Handler(Looper.getMainLooper()).post { postTaskUpdate(task) }
    }

    private fun postTaskUpdate(task: DBDownVideo) {
        liveTasks.value = task
    }

    /**
     * Builds `<downPath>/<taskId>`. For example, a `downPath` of `/data/down` and an id of 12 give
     * `/data/down/12`. Missing parent directories are created too.
     */
    private fun ensureTaskDir(taskId: Long): String {
        return File(VideoPrefs.PlayerConfig.downPath + "/" + taskId).apply {
            if (!exists()) {
                mkdirs()
            }
        }.absolutePath
    }

    /**
     * Plain string join with `/`. The parent must not already end with a separator, or the path
     * gets a doubled slash.
     */
    private fun joinPath(parent: String, child: String): String {
        return "$parent/$child"
    }
}
