/*
 * Handles responses whose code is "1" and whose data field is encrypted: a data value that is
 * non-empty and not the text null is decrypted with AppConfig.jKey2, and the result is parsed.
 */
package com.video.cotton.model

import com.alley.openssl.util.CryptoUtil
import com.google.gson.GsonBuilder
import com.video.cotton.App
import java.lang.reflect.Type
import org.json.JSONObject

class KeyedJsonConverter : BaseResponseConverter("1", "code", "msg") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parse(body: String, succeed: Type): R {
        var json = body
        try {
            val jsonObject = JSONObject(json)
            val data: String = jsonObject.optString("data")
            if (data.isNotEmpty() && data != "null") {
                json = CryptoUtil.decrypt(App.application, data, AppConfig.jKey2)
            } else {
                // With no data, a target type whose name contains EmptyBean gets the whole body,
                // and any other type gets "[]"; an exception keeps json unchanged, so a failed
                // decrypt parses the raw body.
                json = if (succeed.toString().contains("EmptyBean")) {
                    json
                } else {
                    "[]"
                }
            }
        } catch (e: Exception) {
        }
        return gson.fromJson<R>(json, succeed)
    }

}
