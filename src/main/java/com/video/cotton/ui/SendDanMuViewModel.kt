/*
 * Handles sending and loading danmaku for a player, keyed by a local file named after the player
 * id plus ".xml". sendDanMu posts the bean to danmuData. When AppConfig.isDanMu2 is set, it also
 * posts the bean to the server as JSON. It then appends an XML d element to that player's file.
 * getDanMu downloads the server's danmaku into the same file, or writes an empty DanmuBean when
 * the flag is off or the request fails, then posts what saveDanmu returns to danMuPath.
 */
package com.video.cotton.ui

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.core.engine.model.ModelConverter
import com.core.video.bean.DanmuBean
import com.core.video.bean.SendDanmuBean
import com.core.video.help.DanmuFiles
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Post
import com.google.gson.Gson
import com.video.cotton.model.AppConfig
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.cancellation.CancellationException

class SendDanMuViewModel(application: Application) : AndroidViewModel(application) {
    val danmuData: MutableLiveData<SendDanmuBean> by lazy { MutableLiveData() }
    private val dmDialogShow: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val danMuPath: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * The ampersand is replaced first, so entities added by later replacements are not escaped
     * again; a null text becomes the literal "null".
     */
    private fun escapeXml(text: String?): String =
        text.toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")

    fun sendDanMu(bean: SendDanmuBean) {
        danmuData.postValue(bean)
        scopeLife {
            // This mutates the same object already posted to danmuData, so observers may see the
            // converted time.
            bean.time=bean.time/1000
            if (AppConfig.isDanMu2) {


                val json = Gson().toJson(bean);
                LogCat.d("提交弹幕json:" + json)
                try {
                    val ajax = Post<String>(AppConfig.getDanmuAddUrl()) {
                        json(json)
                    }.await()
                    LogCat.d("提交弹幕：" + ajax)
                } catch (e: CancellationException) {
                    // Rethrown so coroutine cancellation is not swallowed as an ordinary send
                    // failure.
                    throw e
                } catch (e: Exception) {
                    LogCat.d("提交弹幕失败：" + e)
                }

            }
            // 保留两位小数
            val time = BigDecimal(bean.time).setScale(2, RoundingMode.HALF_UP)
            val seconds: Float = (System.currentTimeMillis() / 1000.0f)
            val result =
                "<d p=\"" + time + "," + bean.type + ",25," + (Color.parseColor(bean.color) and 0xFFFFFF) + "," + seconds + ",0,0,0\">" + escapeXml(bean.text) + "</d>"
            val danmuPath =
                DanmuFiles.getDanmuFile(bean.player+ ".xml").absolutePath
            DanmuFiles.appendDanmuText(danmuPath, result)
        }

    }

    /**
     * 从Json下载弹幕
     *
     */

    fun getDanMu(playerId: String) {
        if (AppConfig.isDanMu2) {
            scopeLife {

                val ajax = Get<DanmuBean>(AppConfig.getDanmuUrl(playerId)) {
                    converter = ModelConverter()
                }.await()
                danMuPath.postValue(DanmuFiles.saveDanmu(ajax, playerId + ".xml"))

            } catch {
                // Any request failure still writes an empty file, so danMuPath is always posted.
                danMuPath.postValue(DanmuFiles.saveDanmu(DanmuBean(), playerId + ".xml"))

            }
        }else{
            danMuPath.postValue(DanmuFiles.saveDanmu(DanmuBean(), playerId + ".xml"))
        }




    }

}
