package com.base.async.scope.group

import com.core.engine.coroutine.ScopedCoroutine

/**
 * Holds the chapter-loading coroutines of a reader, so that cancelAll() stops them together.
 */
internal class ScopeGroup {
    private val coroutines = mutableListOf<ScopedCoroutine<*>>()

    fun add(coroutine: ScopedCoroutine<*>) {
        synchronized(coroutines) { coroutines.add(coroutine) }
    }

    /**
     * Cancels every coroutine held and forgets them; ones already finished are unaffected.
     */
    fun cancelAll() {
        val held = synchronized(coroutines) { coroutines.toList().also { coroutines.clear() } }
        held.forEach { it.cancel() }
    }
}
