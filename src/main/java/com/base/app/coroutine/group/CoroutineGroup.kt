package com.base.app.coroutine.group

import com.core.engine.coroutine.ScopedCoroutine

/**
 * Holds the coroutines one search starts, so that clear() cancels them together. Searches add
 * from several threads, so every access is synchronized.
 */
internal class CoroutineGroup {
    private val coroutines = mutableListOf<ScopedCoroutine<*>>()

    fun add(coroutine: ScopedCoroutine<*>) {
        synchronized(coroutines) { coroutines.add(coroutine) }
    }

    /**
     * Cancels every coroutine held and forgets them; ones already finished are unaffected.
     */
    fun clear() {
        val held = synchronized(coroutines) { coroutines.toList().also { coroutines.clear() } }
        held.forEach { it.cancel() }
    }
}
