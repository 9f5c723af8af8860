/*
 * Starts DownVideoService with optional title and series extras, and does nothing when the context
 * is null.
 */
package com.video.cotton.model

import android.content.Context
import android.content.Intent
import android.os.Build
import com.video.cotton.service.DownVideoService

object DownVideoServiceStarter {

    fun startDownService(context: Context?, title: String?, series: String?) {
        context ?: return

        val intent = Intent(context, DownVideoService::class.java)
        title?.let { intent.putExtra("extra_task_title", it) }
        series?.let { intent.putExtra("extra_task_series", it) }

        // From Android O on, a service started from the background has to go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

    }

}
