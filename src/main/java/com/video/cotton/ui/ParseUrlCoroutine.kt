/*
 * Resolves a playable address for one episode in two network steps and posts it to the view model.
 * It fetches parse.url plus urlSuffix as text, decrypts its "data" field for some play_key values,
 * and reads the address under play_prop. If that key is missing, it reports a parse error or moves
 * on through playSeries. Otherwise it builds a SniffBean, requests that address, and takes the
 * final URL from the response's text form before posting the bean to playUrl.
 */
package com.video.cotton.ui

import com.alley.openssl.util.CryptoUtil
import com.core.engine.support.CryptoUtils
import com.core.video.bean.SniffBean
import com.core.video.cache.ProxyManager
import com.core.video.help.VideoPrefs
import com.drake.logcat.LogCat
import com.drake.net.internal.NetDeferred
import com.video.cotton.App
import com.video.cotton.bean.Detail
import com.video.cotton.bean.Parse
import com.video.cotton.model.AppConfig
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.Response
import org.json.JSONObject

/** @Description: 解析网址 */
internal class ParseUrlCoroutine(
    private val parse: Parse,
    private val urlSuffix: String,
    private val detail: Detail,
    private val type: String,
    private val model: DetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        LogCat.d(parse.name + "--" + parse.url + "----" + urlSuffix + "--" + detail.sourceIndex + "--" + detail.parseIndex + "--" + parse.headers.toString() + "----" + parse.apiheaders.toString())
        // The explicit SupervisorJob becomes the parent of this async job in place of the scope's
        // own job, so cancelling the scope does not cancel the request. A failure is still
        // rethrown here by await. The cast expects ParseUrlGetBlock to yield a String.
        val msg: String = NetDeferred(
            coroutineScope.async(
                context = Dispatchers.IO + SupervisorJob(),
                block = ParseUrlGetBlock(
                    url = parse.url + urlSuffix,
                    param = null,
                    configBlock = ParseUrlConfigurer(parse)
                )
            )
        ).await() as String
        LogCat.d("$msg")
        var playDataJson = JSONObject(msg)
        // For the two play_key values checked here, the response holds its payload as a string
        // under "data", which is decrypted with AppConfig.jKey2 and parsed as the JSON to read
        // from.
        if (parse.play_key == "livetv" || parse.play_key == "") {
            playDataJson = JSONObject(
                CryptoUtil.decrypt(
                    App.application,
                    playDataJson.getString("data"),
                    AppConfig.jKey2
                )
            )
        }
        // When the address key is absent, changeSourceTip chooses between posting parseError true
        // and calling playSeries; in both branches nothing is posted to playUrl.
        if (!playDataJson.has(parse.play_prop)) {
            if (VideoPrefs.PlayerConfig.changeSourceTip) {
                model.parseError.postValue(true)
                return
            }
            model.playSeries()
            return
        }
        val mSniffBean = SniffBean()
        // contains is true for any play_key that includes livetv, which is wider than the equality
        // test above.
        mSniffBean.isLive = parse.play_key.contains("livetv")
        mSniffBean.type = type
        mSniffBean.url = playDataJson.getString(parse.play_prop)
        parse.headers.forEach {
            mSniffBean.header.put(it.name, it.value)
        }
        // The id is a short MD5 of detail.id joined with seriesName, so the same episode always
        // maps to the same id.
        mSniffBean.id = CryptoUtils.md5Short((detail.id.toString() + "" + detail.seriesName))
        mSniffBean.isM3u8 = ProxyManager.parseSniffBean(mSniffBean.url).isM3u8
        LogCat.d("$mSniffBean")
        // The second request is a GET of the first-step address, configured by
        // ParseUrlBodyConfigurer, and it returns the raw okhttp Response.
        val api02: Response = NetDeferred(
            coroutineScope.async(
                context = Dispatchers.IO + SupervisorJob(),
                block = ParseUrlResponseGet(
                    url = mSniffBean.url,
                    tag = null,
                    configure = ParseUrlBodyConfigurer(parse)
                )
            )
        ).await()

        // 播放地址取自响应描述中的 url=...}
        val playUrlJson = api02.toString()
        // okhttp renders a Response as Response{protocol=..., code=..., message=..., url=...},
        // where the url is that of the final request. The lazy group therefore stops at the
        // closing brace: "url=x/y.m3u8}" gives "x/y.m3u8". The loop keeps the last match, and with
        // no match the url stays as it was.
        val p = Pattern.compile("url=(.*?)\\}")
        val m = p.matcher(playUrlJson)
        while (m.find()) {
            mSniffBean.url = m.group(1) ?: mSniffBean.url
        }
        LogCat.d("")
        // isM3u8 is computed again because the url may have changed above.
        mSniffBean.isM3u8 = ProxyManager.parseSniffBean(mSniffBean.url).isM3u8
        LogCat.d("获取到地址：$mSniffBean")
        // postValue can be called from this background coroutine; observers receive the bean later
        // on the main thread.
        model.playUrl.postValue(mSniffBean)
    }
}
