package com.core.engine.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * [BaseService] adlı soyut sınıf, Android'de IBinder gerektirmeyen servisler için temel sağlar.
 * IBinder gerektirmeyen servisler bind edilebilir ancak aslında hiçbir şeye bind olmazlar.
 * Bu soyut sınıf, yalnızca LifecycleOwner hakkında bilgi sağlar.
 *
 * Kullanımı:
 * class MyService : BaseService() { ... }
 *
 */
abstract class BaseService : Service(), LifecycleOwner {

    /**
     * Created on first use, after the service object exists.
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun onCreate() {
        // The event is dispatched before super.onCreate, so observers see CREATED as early as
        // possible.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding moves the lifecycle to RESUMED, and callers always get a null binder.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Unbinding moves the lifecycle back to STOPPED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return super.onUnbind(intent)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
