/*
 * Parses response bodies with Gson, unwrapping the "data" field when the body has one.
 */
package com.core.engine.model

import com.drake.net.convert.JSONConvert
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.lang.reflect.Type

class JsonDataConverter : JSONConvert("200","code","message") {
    private val gson =
        GsonBuilder()
            .serializeNulls()
            .create()
    override fun <R> String.parseBody(succeed: Type): R? {
        var response = this
        try {
            val jsonObject = JSONObject(response)
            // For {"code":200,"data":{"id":1}} this yields {"id":1}; a missing field or a
            // non-object body throws, and then the whole body is parsed.
            val data = jsonObject.getString("data")
            response = data
        } catch (e: Exception) {
            // 没有 data 字段时按整个响应解析
        }

        return gson.fromJson(response, succeed)
    }
}
