// Stand-in for drake Net (not served here): the exceptions a request raises. NetException is the base of
// all of them (an IOException, so it passes through OkHttp); the response exceptions carry the response
// and the tag (e.g. the business code) the converter gave.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause) {
    override fun getLocalizedMessage(): String? = message
}

/** The connection failed (no network, refused, unknown host, timeout). */
class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** CacheMode.READ found nothing cached. */
class NoCacheException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** An exception about a response that arrived. */
open class HttpResponseException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    open val tag: Any? = null
) : NetException(response.request, message, cause)

/** The converter could not convert the response. */
class ConvertException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, message, cause, tag)

/** The server answered, but with a business error (the converter's code other than success). */
class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, message, cause, tag)

/** A 4xx answer. */
class RequestParamsException(
    response: Response,
    code: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, code, cause, tag)

/** A 5xx answer. */
class ServerResponseException(
    response: Response,
    code: String? = null,
    cause: Throwable? = null,
    tag: Any? = null
) : HttpResponseException(response, code, cause, tag)
