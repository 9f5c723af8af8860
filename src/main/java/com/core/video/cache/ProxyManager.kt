/*
 * Decides how a sniffed video address reaches the player and sends HLS playlists through the
 * HlsProxyServer returned by getInstance. parseSniffBean turns a raw url into a SniffBean.
 * startProxy then runs in a coroutine scope, loads the playlist, asks the proxy to prepare it and
 * hands the final url to proxyCallback. The fields proxy, job and progress are shared state: job
 * holds only the latest scope, and release cancels it and stops the server.
 */
package com.core.video.cache

import com.core.video.bean.SniffBean
import com.core.video.cache.hls.HlsPlaylistLoader
import com.core.video.videoplayer.util.PlayerLog
import com.drake.logcat.LogCat
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.drake.net.utils.withIO

object ProxyManager {

    @JvmStatic
    var proxy: HlsProxyServer? = null
    private var job: AndroidScope? = null
    var progress: Int = 0
    private val supportedTypes = arrayOf("m3u8", "livetv", "mp4")

    fun isM3u8Url(url: String): Boolean = with(url) {
        val lowerUrl = this.lowercase()
        // 直接结尾匹配 .m3u8
        if (lowerUrl.endsWith(".m3u8")) return true

        // 去掉 ? 后的参数再匹配 .m3u8
        return lowerUrl.split("?")[0].endsWith(".m3u8")
    }

    @JvmStatic
    fun parseSniffBean(url: String): SniffBean = with(url) {
        val lowerUrl = this.lowercase()
        val cleanUrl = lowerUrl.split("?")[0]
        val sniffBean = SniffBean()

        for (type in supportedTypes) {
            // Types are tried in order and contains matches anywhere, so a url holding both "m3u8"
            // and "mp4" becomes m3u8. A url with no match keeps the default url and isM3u8 false.
            if (cleanUrl.endsWith(type) || lowerUrl.contains(type)) {
                sniffBean.url = this
                sniffBean.isM3u8 = type == "m3u8" || type == "livetv"
                break
            }
        }
        return sniffBean
    }


    fun startProxy(
        sniffBean: SniffBean,
        idx: Int,
        proxyCallback: Function1<String, Unit>,
        percentCallback: Function1<List<Int>, Unit>
    ) {
        job = scope {

            progress = 0
            PlayerLog.log("播放地址：" + sniffBean)
            if (sniffBean.url.startsWith("http") && sniffBean.isM3u8) {
                proxy = HlsProxyServer.getInstance()
                proxy?.setServing(!sniffBean.url.contains("hxm3u8"))
                LogCat.d("播放地址2：" + sniffBean)
                // withIO runs the playlist parsing off the scope's own dispatcher.
                val playList = withIO {
                    HlsPlaylistLoader.parsePlaylist(sniffBean, 0, sniffBean.header)
                }
                progress = playList.segmentCount
                LogCat.d(progress.toString())
                var uri = sniffBean.url
                // With zero segments there is nothing to prepare, so the original url is played.
                // idx is passed on to prepare.
                if (progress != 0) {

                    uri = proxy?.prepare(playList, idx) ?: sniffBean.url
                }
                PlayerLog.log("播放地址3：" +  uri)
                proxyCallback.invoke(uri)
                // percentCallback is attached only on this branch, and only after proxyCallback
                // has fired.
                proxy?.setCallback(object : HlsProxyServer.ProgressCallback {

                    override fun onProgress(pro: List<Int>) {
                        percentCallback.invoke(pro)
                    }
                })
            } else {
                // A non-http m3u8 url is rewritten with getProxyUrl. Any other url plays
                // unchanged.
                var uri = sniffBean.url
                if (sniffBean.isM3u8) {
                    proxy = HlsProxyServer.getInstance()
                    uri = proxy?.getProxyUrl(sniffBean.url) ?: sniffBean.url
                }
                PlayerLog.log("播放地址1：" + sniffBean)
                proxyCallback.invoke(uri)
            }
        }.catch {
            LogCat.d("代理地址失败：" + it.toString())
            proxyCallback.invoke(sniffBean.url)

        }
    }

    fun release() {
        LogCat.d("关闭代理")
        try {
            // Cancel the running proxy job
            job?.cancel()
            job = null

            // Clearing the callback drops the server's hold on the caller's percentCallback before
            // the server stops.
            proxy?.clearCallback()
            proxy?.stop2()
            proxy = null
        } catch (e: Exception) {
            LogCat.d("Error during proxy release: ${e.message}")
        }
    }
}
