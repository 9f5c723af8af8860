/*
 * Runs a suspend block as a coroutine that is launched as soon as the object is built, in the
 * given scope on the main dispatcher, and switches to the given context (IO by default) only for
 * the block itself. Start, value, error, finally and cancel callbacks are stored through chainable
 * setters. Each is read only when the launched body reaches it, so a callback counts only if it is
 * set before that point. Each callback can carry its own context: runTask and runValueTask switch
 * to it with withContext, or run the callback inline when it is null. A cancellation, including a
 * timeout, never reaches the error callback.
 */
package com.core.engine.coroutine

import com.core.engine.AppHolder
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 作用域挂起函数
 */
class ScopedCoroutine<T>(
    val scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
) {
    /**
     * Every factory here builds the object, and building it starts the coroutine. So async returns
     * the same ScopedCoroutine as launch and create, not a Deferred.
     */
    companion object {
        /**
         * Always returns the one MainScope below, so every caller relying on the default shares
         * its job and cancellation.
         */
        val defaultScope: CoroutineScope
            get() = mainScope

        private val mainScope: CoroutineScope = MainScope()

        /**
         * 作用域挂起函数
         * @param context [CoroutineContext] 协程上下文
         */
        fun <T> ScopedCoroutine(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T,
        ): ScopedCoroutine<T> = com.core.engine.coroutine.ScopedCoroutine<T>(
            scope = scope,
            context = context,
            block = block,
        )

        /** The default scope, under the name callers use. */
        val scope: CoroutineScope
            get() = defaultScope

        /** [ScopedCoroutine] under the names callers use. */
        fun <T> create(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T,
        ): ScopedCoroutine<T> = ScopedCoroutine(scope, context, block)

        /**
         * Same as create. The block starts right away, and its result is reached only through the
         * value callback.
         */
        fun <T> launch(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T,
        ): ScopedCoroutine<T> = ScopedCoroutine(scope, context, block)

        fun <T> async(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T,
        ): ScopedCoroutine<T> = ScopedCoroutine(scope, context, block)
    }

    /**
     * Read once, at the start of the launched body.
     */
    private var startBlock: BlockTask? = null

    /**
     * Read only after the block returns or in handleError, so it can still be set while the block
     * is running.
     */
    private var valueBlock: ValueBlock<T>? = null

    private var errorBlock: ValueBlock<Throwable>? = null

    private var finallyBlock: BlockTask? = null

    /**
     * Used only by cancel(), not by the launched body.
     */
    private var cancelBlock: BlockTask? = null

    /**
     * Only a positive value makes the block run under withTimeout. Null or zero runs it with no
     * limit.
     */
    private var timeoutMillis: Long? = null

    /**
     * When it holds a non-null value, handleError sends that value to the value callback instead
     * of reporting the error.
     */
    private var result: ResultHolder<T>? = null

    /**
     * Declared after the callback fields so that they are already null when launchTask reads them.
     */
    private val job = launchTask(
        context = context,
        block = block,
    )

    /**
     * 设置协程开始执行回调
     * @param context [CoroutineContext] 协程上下文
     */
    fun setStartBlock(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
    ) = this@ScopedCoroutine.apply {
        // Replaces any earlier start callback. The setters all return this for chaining.
        this@ScopedCoroutine.startBlock = BlockTask(
            context = context,
            block = block,
        )
    }

    /**
     * 设置挂起函数返回值回调
     * @param context [CoroutineContext] 协程上下文
     */
    fun setValueBlock(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(T?) -> Unit,
    ): ScopedCoroutine<T> {
        this@ScopedCoroutine.valueBlock = ValueBlock(
            context = context,
            block = block,
        )
        return this@ScopedCoroutine
    }

    /**
     * 设置挂起函数报错回调
     * @param context [CoroutineContext] 协程上下文
     */
    fun setErrorBlock(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(Throwable) -> Unit,
    ) = this@ScopedCoroutine.apply {
        this@ScopedCoroutine.errorBlock = ValueBlock(
            context = context,
            block = block,
        )
    }

    /**
     * 设置挂起函数执行结束回调
     * @param context [CoroutineContext] 协程上下文
     */
    fun setFinallyBlock(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
    ) = this@ScopedCoroutine.apply {
        this@ScopedCoroutine.finallyBlock = BlockTask(
            context = context,
            block = block,
        )
    }

    /**
     * 设置挂起函数取消时的回调
     * @param context [CoroutineContext] 协程上下文
     */
    fun setCancelBlock(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
    ) = this@ScopedCoroutine.apply {
        this@ScopedCoroutine.cancelBlock = BlockTask(
            context = context,
            block = block,
        )
    }

    /**
     * 取消挂起函数
     * @param cause [CancellationException]
     */
    fun cancel(cause: CancellationException? = null) {
        // Cancels only this coroutine's job, not the scope it was launched in.
        this@ScopedCoroutine.job.cancel(cause = cause)
        this@ScopedCoroutine.cancelBlock?.let {
            // A fresh MainScope is used because the job was just cancelled. The callback then
            // still runs, with the outer scope as its receiver.
            MainScope().launch {
                this@ScopedCoroutine.scope.runTask(
                    task = it
                )
            }
        }
    }

    private fun launchTask(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T,
    ): Job = (this@ScopedCoroutine.scope + Dispatchers.Main).launch {
        try {
            this@ScopedCoroutine.startBlock?.let { this@launch.runTask(it) }
            this@launch.ensureActive()
            // While this flag is set, the block is not run. Instead the whole scope is cancelled,
            // and with it every coroutine in the shared default scope.
            if (AppHolder.Flags.isEnabled) {
                this@ScopedCoroutine.scope.cancel()
            } else {
                // For example, 500 runs the block under withTimeout(500). If the block takes
                // longer, the TimeoutCancellationException is caught below as a cancellation, and
                // the finally callback still runs.
                val timeout = this@ScopedCoroutine.timeoutMillis ?: 0L
                val result = withContext(
                    context = context
                ) {
                    when {
                        timeout > 0L -> withTimeout(timeout) { block.invoke(this) }
                        else -> block.invoke(this@withContext)
                    }
                }
                // Drops a result produced after cancel() was called, so no value callback fires
                // for a cancelled task.
                this@launch.ensureActive()
                this@ScopedCoroutine.valueBlock?.let {
                    if (this@launch.isActive) {
                        this@launch.runValueTask(
                            task = it,
                            value = result,
                        )
                    }
                }
            }
        } catch (e: CancellationException) {
            // 取消时不回调报错,只执行结束回调
        } catch (e: Throwable) {
            try {
                // If the error handling itself throws, the finally callback runs first and the
                // exception is then rethrown, so finally runs exactly once either way.
                this@launch.handleError(e)
            } catch (t: Throwable) {
                this@launch.runFinallyIfActive()
                throw t
            }
        }
        // Reached after success, after a handled error, or after a caught cancellation. After
        // cancel() the job is inactive, so the finally callback is skipped.
        this@launch.runFinallyIfActive()
    }

    /**
     * 处理报错信息
     */
    private suspend fun CoroutineScope.handleError(
        error: Throwable
    ) {
        // The callback is chosen by the stored result: null, or a null value, sends the error to
        // the error callback, and a non-null value goes to the value callback.
        when (val value: T? = when (val result = this@ScopedCoroutine.result) {
            null -> null
            else -> result.value
        }) {
            null -> if (this@handleError.isActive) {
                this@ScopedCoroutine.errorBlock?.let {
                    if (this@handleError.isActive) {
                        this@handleError.runValueTask(
                            task = it,
                            value = error,
                        )
                    }
                }
            }
            else -> if (this@handleError.isActive) {
                this@ScopedCoroutine.valueBlock?.let {
                    if (this@handleError.isActive) {
                        this@handleError.runValueTask(
                            task = it,
                            value = value,
                        )
                    }
                }
            }
        }
    }

    private suspend fun CoroutineScope.runFinallyIfActive() {
        // Skipped once the coroutine has been cancelled, so a cancelled job runs no finally
        // callback.
        if (this@runFinallyIfActive.isActive) {
            this@ScopedCoroutine.finallyBlock?.let {
                this@runFinallyIfActive.runTask(
                    task = it
                )
            }
        }
    }

    private suspend fun CoroutineScope.runTask(
        task: BlockTask
    ) {
        // With no context, the callback runs in the caller's coroutine. Otherwise it runs under
        // the receiver's context plus its own, for example Dispatchers.IO, and returns here when
        // done.
        when (task.context) {
            null -> task.block.invoke(this@runTask)
            else -> withContext(
                context = this@runTask.coroutineContext + task.context
            ) { task.block.invoke(this) }
        }
    }

    private suspend fun <V> CoroutineScope.runValueTask(
        task: ValueBlock<V>,
        value: V,
    ) {
        // The same switching rule as runTask, but the value is passed as the callback's argument.
        when (task.context) {
            null -> task.block.invoke(this@runValueTask, value)
            else -> withContext(
                context = this@runValueTask.coroutineContext + task.context
            ) { task.block.invoke(this, value) }
        }
    }

    private inner class BlockTask constructor(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.() -> Unit,
    )

    private inner class ValueBlock<V> constructor(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(V) -> Unit,
    )

    /**
     * toString prints Result(...) rather than the default ResultHolder(...) text.
     */
    private data class ResultHolder<T> constructor(val value: T? = null) {
        override fun toString(): String = "Result(value=$value)"
    }
}
