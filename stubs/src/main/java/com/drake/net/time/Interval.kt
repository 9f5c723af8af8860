// Stand-in for drake Net's Interval (not served here): a ticker that counts from [start] towards [end]
// (up or down) every [period], or without end when [end] is -1; subscribe{} gets each count, finish{} the
// last one. It can be paused, reset (and restarted) and tied to a lifecycle.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

open class Interval @JvmOverloads constructor(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    enum class State { IDLE, ACTIVE, PAUSE, STOP }

    var state = State.IDLE
        private set
    var count = start
        private set

    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() = tick()
    }

    private fun tick() {
        if (state != State.ACTIVE) return
        subscribeList.forEach { it(count) }
        if (end != -1L && count == end) {
            state = State.STOP
            finishList.forEach { it(count) }
            return
        }
        if (end != -1L && start > end) count-- else count++
        handler.postDelayed(ticker, unit.toMillis(period))
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribeList.add(block) }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishList.add(block) }

    fun start(): Interval = apply {
        if (state == State.ACTIVE || state == State.PAUSE) return@apply
        count = start
        state = State.ACTIVE
        handler.postDelayed(ticker, unit.toMillis(initialDelay))
    }

    fun cancel() {
        handler.removeCallbacks(ticker)
        state = State.STOP
    }

    /** Ends the interval now and runs the finish blocks. */
    fun stop() {
        if (state == State.IDLE || state == State.STOP) return
        handler.removeCallbacks(ticker)
        state = State.STOP
        finishList.forEach { it(count) }
    }

    fun pause() {
        if (state != State.ACTIVE) return
        handler.removeCallbacks(ticker)
        state = State.PAUSE
    }

    /** Back to [start] (ticking on when it was active). */
    fun reset() {
        handler.removeCallbacks(ticker)
        count = start
        if (state == State.ACTIVE) handler.postDelayed(ticker, unit.toMillis(initialDelay))
    }

    /** Cancels at the owner's [lifeEvent]. */
    @JvmOverloads
    fun life(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event -> if (event == lifeEvent) cancel() })
    }
}
