// Stand-in for drake Net (not served here): a converter for JSON envelopes. A 2xx body whose [code] field
// equals [success] goes to parseBody; another code is a ResponseException with the [message] field and the
// code as tag; 4xx/5xx raise RequestParamsException/ServerResponseException.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class JSONConvert(
    val success: String = "0",
    val code: String = "code",
    val message: String = "msg"
) : NetConverter {

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.DEFAULT.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            val code = response.code
            when {
                code in 200..299 -> {
                    val body = response.body?.string() ?: return null
                    val json = try {
                        JSONObject(body)
                    } catch (e: JSONException) {
                        return body.parseBody<R>(succeed)
                    }
                    val srvCode = json.optString(this.code)
                    return if (srvCode == success) body.parseBody<R>(succeed)
                    else throw ResponseException(response, json.optString(message), tag = srvCode)
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "Http status code not within range")
            }
        }
    }

    /** Turns the body into the [succeed] type. */
    abstract fun <R> String.parseBody(succeed: Type): R?
}
