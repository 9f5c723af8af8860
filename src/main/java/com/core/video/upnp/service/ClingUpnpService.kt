package com.core.video.upnp.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import org.fourthline.cling.UpnpService
import org.fourthline.cling.UpnpServiceImpl

/**
 * Holds the UPnP stack (registry and control point) while something is bound to it.
 */
class ClingUpnpService : Service() {

    val upnpService: UpnpService by lazy { UpnpServiceImpl() }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        upnpService.shutdown()
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        val service: ClingUpnpService
            get() = this@ClingUpnpService
    }
}
