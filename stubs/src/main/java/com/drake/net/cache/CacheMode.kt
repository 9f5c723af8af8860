// Stand-in for drake Net (not served here): how a request uses the response cache.
package com.drake.net.cache

enum class CacheMode {
    /** Only the cache; NoCacheException-like failure when absent. */
    READ,
    /** The network, and the response is written to the cache. */
    WRITE,
    /** The cache when present, else the network (written to the cache). */
    READ_THEN_REQUEST,
    /** The network (written to the cache), else the cache when the network fails. */
    REQUEST_THEN_READ
}
