// Stand-in for drake Net (not served here): a request with a body (form parameters, or JSON).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BodyRequest : BaseRequest() {

    /** A body set directly (JSON); otherwise the form parameters are sent. */
    open var body: RequestBody? = null

    open var formBody: FormBody.Builder = FormBody.Builder()

    override var method = Method.POST

    fun param(name: String, value: String?) {
        formBody.add(name, value ?: return)
    }

    fun param(name: String, value: String?, encoded: Boolean) {
        if (value == null) return
        if (encoded) formBody.addEncoded(name, value) else formBody.add(name, value)
    }

    fun param(name: String, value: Number?) {
        formBody.add(name, value?.toString() ?: return)
    }

    fun param(name: String, value: Boolean?) {
        formBody.add(name, value?.toString() ?: return)
    }

    fun json(body: String?) {
        this.body = (body ?: "").toRequestBody(MEDIA_TYPE_JSON)
    }

    fun json(body: JSONObject?) = json(body?.toString())

    fun json(vararg body: Pair<String, Any?>) {
        val json = JSONObject()
        body.forEach { json.put(it.first, it.second ?: JSONObject.NULL) }
        json(json)
    }

    override fun requestBody(): RequestBody = body ?: formBody.build()

    companion object {
        val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaType()
    }
}
