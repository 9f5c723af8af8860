package com.base.async.task.manager

import com.core.engine.coroutine.ScopedCoroutine

/**
 * Holds the per-rule search tasks of a source search, so that cancelAll() stops them together.
 */
internal class TaskManager {
    private val tasks = mutableListOf<ScopedCoroutine<*>>()

    fun add(task: ScopedCoroutine<*>) {
        synchronized(tasks) { tasks.add(task) }
    }

    /**
     * Cancels every task held and forgets them; ones already finished are unaffected.
     */
    fun cancelAll() {
        val held = synchronized(tasks) { tasks.toList().also { tasks.clear() } }
        held.forEach { it.cancel() }
    }
}
