/*
 * Unwraps the envelope of responses whose code is "0": the text of the data field is logged and
 * parsed by Gson into the target type. If anything there throws, the whole body is parsed instead.
 */
package com.video.cotton.model

import com.drake.logcat.LogCat
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import org.json.JSONObject

class FallbackJsonConverter : BaseResponseConverter("0","code","message") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parse(body: String, succeed: Type): R {
        LogCat.d("解析：$body")
        return try {
            val jsonObject = JSONObject(body)
            val data: String = jsonObject.optString("data")
            LogCat.d("解析后：$data")
            gson.fromJson<R>(data, succeed)
        } catch (e: Exception) {
            LogCat.d("解析出错：$e")
            LogCat.d("直接解析：$body")
            gson.fromJson<R>(body, succeed)
        }
    }

}
