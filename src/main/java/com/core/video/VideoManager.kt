/*
 * Process-wide holder that must be initialized once with the Application before the player stack
 * is used. init stores the application and installs a global player configuration with looping off
 * and the Exo-based player factory.
 */
package com.core.video

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.core.video.exo.ExoPlayerFactory
import com.core.video.upnp.service.HttpServerService
import com.core.video.videoplayer.player.PlayerConfig
import com.core.video.videoplayer.player.PlayerManager

object VideoManager {

    @JvmStatic
    lateinit var application: Application
    private var httpBinder: HttpServerService.HttpBinder? = null

    fun init(application: Application) {
        this.application = application

        PlayerManager.setConfig(
            PlayerConfig.newBuilder()
                .setLooping(false)
                .setPlayerFactory(ExoPlayerFactory.instance())
                .build()
        )
    }

    fun setHttpBinder(binder: HttpServerService.HttpBinder?) {
        this.httpBinder = binder
    }

    /**
     * On connect, the binder is cast to HttpServerService.HttpBinder and stored. A binder of any
     * other type throws ClassCastException.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            setHttpBinder((iBinder as HttpServerService.HttpBinder))
        }

        override fun onServiceDisconnected(componentName: ComponentName) {

        }
    }

}
