/*
 * Converts a network response into the requested type. The library's default converter is tried
 * first, and only when it throws ConvertException is the body read as a JSON envelope. A code
 * field of 40001 clears the stored user and opens the login screen. Otherwise the HTTP status
 * decides between parsing, a business error and a status exception. Subclasses fix the success
 * value and the field names, and supply parse for the payload.
 */
package com.video.cotton.model

import com.drake.serialize.intent.newTask
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.czwhhg.apv.R
import com.drake.net.convert.NetConverter
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.video.cotton.App
import com.video.cotton.bean.Userinfo
import com.video.cotton.ui.LoginActivity
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class BaseResponseConverter(
    private val success: String, // 成功值如"0","1"
    private val code: String, // code字段如"code"
    private val message: String // 消息字段如"message","msg"
) : NetConverter {
    @Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            NetConverter.DEFAULT.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            // The local code holds the HTTP status, while this.code below still means the JSON
            // field name.
            val code = response.code
            // The body string is read once and reused by both JSON passes; a null body makes the
            // whole conversion return null.
            val body = response.body?.string() ?: return null
            try {
                val jsonObject = JSONObject(body)
                val result: String = jsonObject.optString(this.code) // 数值
                // 如果 code 是 "40001"，清空用户信息并跳转到登录页面
                when(result){
                    "40001" -> {
                        AppConfig.userinfo = Userinfo()
                        val context: Context = App.application
                        val intent = Intent(context, LoginActivity::class.java)
                        // 非 Activity 的 Context 启动页面前需先处理 Intent
                        if (context !is Activity) {
                            intent.newTask()
                        }
                        context.startActivity(intent)
                        // This is not a JSONException, so it escapes the catch below and skips the
                        // status checks entirely.
                        throw ResponseException(response, "登录失效", null, result)
                    }
                }
            } catch (e: JSONException) {
            }
            // For example, 404 throws RequestParamsException with message "404", 503 throws
            // ServerResponseException, and 302 or 150 fall through to ConvertException.
            when (code) {
                in 200 until 300 -> {
                    return try {
                        val jsonObject = JSONObject(body)
                        val result: String = jsonObject.optString(this.code) // 数值
                        // JSON that lacks the code field gives an empty result, which differs from
                        // the non-empty success value, so it is reported as a business error.
                        if (result == success) {
                            parse<R>(body, succeed)
                        } else {
                            // 业务异常：网络请求成功，但返回码不等于预期成功码
                            val message: String = jsonObject.optString(
                                this.message, NetConfig.app.getString(R.string.no_error_message)
                            )
                            throw ResponseException(response, message, null, result)
                        }
                    } catch (e: JSONException) {
                        // A 2xx body that is not JSON is handed to parse unchanged.
                        parse<R>(body, succeed)
                    }
                }
                in 400 until 500 -> throw RequestParamsException(response, code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "Http status code not within range")
            }
        }
    }

    abstract fun <R> parse(body: String, succeed: Type): R
}
