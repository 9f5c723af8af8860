// Stand-in for drake Net (not served here): a request whose parameters go in the URL's query.
package com.drake.net.request

open class UrlRequest : BaseRequest() {

    fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    fun param(name: String, value: String?, encoded: Boolean) {
        if (encoded) httpUrl.setEncodedQueryParameter(name, value) else httpUrl.setQueryParameter(name, value)
    }

    fun param(name: String, value: Number?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }

    fun param(name: String, value: Boolean?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }
}
