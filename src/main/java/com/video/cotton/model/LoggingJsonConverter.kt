/*
 * Logs the body and parses all of it with Gson, without unwrapping a data field, once the base
 * class has accepted a code of "0".
 */
package com.video.cotton.model

import com.drake.logcat.LogCat
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class LoggingJsonConverter : BaseResponseConverter("0","code","message") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parse(body: String, succeed: Type): R {
        LogCat.d("解析：$body")
        return gson.fromJson<R>(body, succeed)
    }

}
