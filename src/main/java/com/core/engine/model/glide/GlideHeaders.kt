/*
 * Holds one shared header map that keeps insertion order and that callers may change.
 */
package com.core.engine.model.glide

object GlideHeaders {

    val headers: MutableMap<String, String> = LinkedHashMap()
    @JvmName("headerMap")
    fun getHeaders(): Map<String, String> {
        return headers
    }
}
