// Stand-in for drake Net (not served here): OkHttp request extensions (the expected result type and the
// converter a request carries).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.Request

/** Records the type the response converts to. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The type the response converts to, when one was recorded. */
fun Request.kType(): KType? = tag(KType::class.java)

/** Sets the converter of this request. */
fun Request.Builder.setConverter(converter: NetConverter): Request.Builder = tag(NetConverter::class.java, converter)

/** The converter of this request, or NetConfig's. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
