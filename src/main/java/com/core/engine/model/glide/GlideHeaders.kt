package com.core.engine.model.glide

object GlideHeaders {

    /**
     * LinkedHashMap keeps insertion order, and headers go out in that order.
     */
    private val headers: MutableMap<String, String> = LinkedHashMap()
    fun getHeaders(): Map<String, String> {
        // Returns the live map, not a copy.
        return headers
    }
}
