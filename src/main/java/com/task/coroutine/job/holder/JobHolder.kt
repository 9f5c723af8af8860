package com.task.coroutine.job.holder

import com.core.engine.coroutine.ScopedCoroutine

/**
 * Holds at most one running coroutine: attach() replaces the held one (cancelling it), cancel()
 * cancels it and empties the holder.
 */
internal class JobHolder {
    private var coroutine: ScopedCoroutine<*>? = null

    @Synchronized
    fun attach(coroutine: ScopedCoroutine<*>) {
        val previous = this.coroutine
        this.coroutine = coroutine
        if (previous !== coroutine) previous?.cancel()
    }

    @Synchronized
    fun cancel() {
        coroutine?.cancel()
        coroutine = null
    }
}
