// Stand-in for drake Net (not served here): the OkHttp interceptor Net puts on its clients. It keeps the
// calls in flight (for cancelling by group), turns connection failures into NetConnectException, and
// serves the cache modes (responses kept in files under the app's cache directory).
package com.drake.net.interceptor

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NoCacheException
import com.drake.net.tag.NetTag
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object NetOkHttpInterceptor : Interceptor {

    /** The client itself when it has this interceptor, else a copy with it added. */
    fun install(client: OkHttpClient): OkHttpClient =
        if (client.interceptors.contains(this)) client else client.newBuilder().addInterceptor(this).build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = WeakReference(chain.call())
        NetConfig.runningCalls.add(call)
        try {
            val request = chain.request()
            val mode = request.tag(CacheMode::class.java) ?: return proceed(chain, request)
            val file = cacheFile(request)
            return when (mode) {
                CacheMode.READ -> readCache(request, file) ?: throw NoCacheException(request)
                CacheMode.READ_THEN_REQUEST -> readCache(request, file) ?: writeCache(proceed(chain, request), file)
                CacheMode.WRITE -> writeCache(proceed(chain, request), file)
                CacheMode.REQUEST_THEN_READ -> try {
                    writeCache(proceed(chain, request), file)
                } catch (e: IOException) {
                    if (chain.call().isCanceled()) throw e
                    readCache(request, file) ?: throw e
                }
            }
        } finally {
            NetConfig.runningCalls.remove(call)
        }
    }

    private fun proceed(chain: Interceptor.Chain, request: Request): Response = try {
        chain.proceed(request)
    } catch (e: NetException) {
        throw e
    } catch (e: IOException) {
        if (chain.call().isCanceled()) throw e
        // In this stub, timeouts and unknown hosts also become NetConnectException. Net raises
        // NetSocketTimeoutException and NetUnknownHostException for them instead.
        when (e) {
            is ConnectException, is UnknownHostException, is SocketTimeoutException ->
                throw NetConnectException(request, e.message, e)
            else -> throw NetException(request, e.message, e)
        }
    }

    private fun cacheFile(request: Request): File? {
        val dir = NetConfig.cacheDir() ?: return null
        val key = request.tag(NetTag.CacheKey::class.java)?.value ?: (request.method + request.url)
        val name = MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(dir, name)
    }

    private fun writeCache(response: Response, file: File?): Response {
        if (file == null || !response.isSuccessful) return response
        val body = response.body ?: return response
        val contentType = body.contentType()
        val bytes = body.bytes()
        file.parentFile?.mkdirs()
        DataOutputStream(file.outputStream().buffered()).use {
            it.writeInt(response.code)
            it.writeUTF(response.message)
            it.writeUTF(contentType?.toString() ?: "")
            it.writeInt(bytes.size)
            it.write(bytes)
        }
        return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
    }

    private fun readCache(request: Request, file: File?): Response? {
        if (file == null || !file.exists()) return null
        return try {
            DataInputStream(file.inputStream().buffered()).use {
                val code = it.readInt()
                val message = it.readUTF()
                val type = it.readUTF().toMediaTypeOrNull()
                val bytes = ByteArray(it.readInt())
                it.readFully(bytes)
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message(message)
                    .body(bytes.toResponseBody(type)).build()
            }
        } catch (e: IOException) {
            null
        }
    }
}
