/*
 * Wraps OkHttp calls so that failed responses are repeated and, when a call throws, the request
 * moves to the next entry of one of two host lists. intercept starts proceedWithRetry at index 0.
 * Each switch rewrites the URL's scheme, host and port prefix and stores the chosen host in the
 * shared AppHolder fields. Responses from listed hosts whose body looks like HTML are turned into
 * failures. When no host is left, the caller gets a synthetic 404 instead of an exception.
 */
package com.core.engine.model

import com.core.engine.AppHolder
import java.io.IOException
import kotlin.text.Regex
import kotlin.text.RegexOption
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.closeQuietly

class RetryHostInterceptor(
    private val hostList: List<String>,
    private val dmHostList: List<String>,
    private var retryCount: Int = 3
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithRetry(chain, chain.request(), 0)
    }

    private fun proceedWithRetry(chain: Interceptor.Chain, request: Request, retry: Int): Response {
        return try {
            var response = chain.proceed(request)
            var attempts = 0

            // Non-2xx responses are re-sent to the same URL up to retryCount times, and each
            // discarded response is closed first so its connection is released; with the default
            // of 3, one host can receive four sends.
            while (!response.isSuccessful && attempts < retryCount) {
                attempts++
                response.closeQuietly()
                response = chain.proceed(request)
            }

            if (response.body != null && (isInHostList(request.url) || isInDmHostList(request.url))) {
                // peekBody copies the body without consuming it, so the response returned below
                // can still be read by the caller.
                val body = response.peekBody(Long.MAX_VALUE).string()
                if (containsHtmlTag(body)) {
                    response.closeQuietly()
                    throw IOException("Unexpected HTML content in response")
                }
            }
            response
        } catch (e: Exception) {
            // Matching is done on the exception text, and a match returns 404 at once without
            // trying any other host.
            if (e.toString().contains("NetConnectException")) {
                return notFoundResponse(request)
            }
            val newRetry = retry + 1
            val url = request.url
            val currentBaseUrl = baseUrl(url)
            val inHostList = hostList.any { it.contains(currentBaseUrl) }
            val inDmHostList = dmHostList.any { it.contains(currentBaseUrl) }

            // retry counts host switches and doubles as the list index. Starting from 0, the first
            // failure moves to hostList[1] and the next to hostList[2]; with three entries, the
            // third failure returns 404. The main list is checked before the dm list.
            if (newRetry < hostList.size && inHostList) {
                AppHolder.httpHosts = hostList[newRetry]
                val newUrlString = url.toString().replace(currentBaseUrl, AppHolder.httpHosts)
                val newRequest = request.newBuilder().url(newUrlString).build()
                return proceedWithRetry(chain, newRequest, newRetry)
            } else if (newRetry < dmHostList.size && inDmHostList) {
                AppHolder.dmHost = dmHostList[newRetry]
                val newUrlString = url.toString().replace(currentBaseUrl, AppHolder.dmHost)
                val newRequest = request.newBuilder().url(newUrlString).build()
                return proceedWithRetry(chain, newRequest, newRetry)
            } else {
                return notFoundResponse(request)
            }
        }
    }

    private fun isInHostList(url: HttpUrl): Boolean {
        val currentBaseUrl = baseUrl(url)
        return hostList.any { it.contains(currentBaseUrl) }
    }

    private fun isInDmHostList(url: HttpUrl): Boolean {
        val currentBaseUrl = baseUrl(url)
        return dmHostList.any { it.contains(currentBaseUrl) }
    }

    private fun baseUrl(url: HttpUrl): String {
        return if (url.port != 80 && url.port != 443) {
            "${url.scheme}://${url.host}:${url.port}"
        } else {
            "${url.scheme}://${url.host}"
        }
    }

    private fun notFoundResponse(request: Request): Response {
        return Response.Builder()
            .code(404)
            .protocol(Protocol.HTTP_1_1)
            .message("")
            .body(EMPTY_RESPONSE)
            .request(request)
            .build()
    }

    private fun containsHtmlTag(content: String): Boolean {
        val regex = Regex(
            "<(html|body|head|div|span|p|a|img|table|tr|td|ul|li)(\\s+.*?>|>)",
            RegexOption.IGNORE_CASE
        )
        // Bodies longer than 1,048,576 characters skip the scan and are treated as non-HTML.
        if (content.length > 1024 * 1024) { // 内容过大时不做检测
            return false
        }
        return regex.containsMatchIn(content)
    }
}
