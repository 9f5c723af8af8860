// Stand-in for drake Net (not served here): the converter interface. DEFAULT gives String, ByteArray,
// Response and File (a download) results and raises the HTTP-status exceptions; any other type is a
// ConvertException, which converters for beans catch and handle themselves.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.utils.file
import java.io.File
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            val code = response.code
            return when {
                code in 200..299 -> when (succeed) {
                    String::class.java -> response.body?.string() as R
                    ByteArray::class.java -> response.body?.bytes() as R
                    Response::class.java -> response as R
                    File::class.java -> response.file() as R
                    else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "Http status code not within range")
            }
        }
    }
}
