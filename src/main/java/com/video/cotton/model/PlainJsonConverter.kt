/*
 * Builds on the library's JSONConvert with success "1" and the fields code and msg, and supplies
 * only how the body becomes the target type. A data field that is non-empty and not the text null
 * is decrypted through CryptoUtil and parsed; otherwise, or if that throws, the raw body is
 * parsed.
 */
package com.video.cotton.model

import com.drake.net.convert.JSONConvert
import com.google.gson.GsonBuilder
import com.video.cotton.App
import java.lang.reflect.Type
import org.json.JSONObject

class PlainJsonConverter : JSONConvert("1", "code", "msg") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> String.parseBody(succeed: Type): R {
        var json = this
        try {
            val jsonObject = JSONObject(json)
            val result: String = jsonObject.optString("data")
            if (result.isNotEmpty() && result != "null") {
                json = com.alley.openssl.util.CryptoUtil.decrypt(App.application, result, "")
            }
        } catch (e: Exception) {
        }
        return gson.fromJson<R>(json, succeed)
    }

}
