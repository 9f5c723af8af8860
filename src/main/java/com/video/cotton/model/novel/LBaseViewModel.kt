package com.video.cotton.model.novel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.core.engine.coroutine.ScopedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * MainScope is independent of viewModelScope, so it is cancelled explicitly in onCleared to stop
 * coroutines launched on it.
 */
open class LBaseViewModel(application: Application) :
    AndroidViewModel(application),
    CoroutineScope by MainScope() {

    val context: Context by lazy { getApplication<Application>() }

    /**
     * 开启协程执行任务
     *
     * @param scope 域
     * @param context 协程调度器，可以将协程限制在一个特定的线程执行，或者将它分派到一个线程池，亦或是让它不受限制地运行
     * @param block 协程体
     */
    @Suppress("unused")
    fun <T> execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): ScopedCoroutine<T> {
        // By default this runs on IO within viewModelScope, so it is cancelled when the ViewModel
        // clears.
        return ScopedCoroutine.async(scope, context) { block() }
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

    companion object
}
