/*
 * Runs a foreground service that shows video download progress in a single notification with a
 * custom layout. On creation it registers the notification channel on API 26 and later, then posts
 * a placeholder notification through startForeground. It observes VideoDownloader.liveTasks with
 * this service as lifecycle owner, and each emitted DBDownVideo can redraw the shared RemoteViews
 * through updateNotificationForVideo and showProgress. onStartCommand can prefill the title and
 * subtitle from intent extras. The service stops itself once an emitted task has a nonzero
 * downState and VideoDownloader reports no active tasks.
 */
package com.video.cotton.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import com.core.engine.base.BaseService
import com.video.cotton.R
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.model.VideoDownloader
import com.video.cotton.ui.DownActivity

class DownVideoService : BaseService() {
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * One RemoteViews instance is changed by onCreate, onStartCommand and showProgress, and every
     * post uses DOWN_PROGRESS_NOTIFY_ID, so each update replaces the one before.
     */
    private val remoteViews by lazy {
        RemoteViews(packageName, R.layout.remote_views)
    }

    /**
     * Opens DownActivity with request code 1. From API 23 on it passes FLAG_IMMUTABLE only, and on
     * older versions FLAG_UPDATE_CURRENT.
     */
    private val downIntent by lazy {
        val downIntent = Intent()
        downIntent.component = ComponentName(packageName, DownActivity::class.java.getName())

        PendingIntent.getActivity(
            this, 1, downIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The builder is reused for every post, and setOnlyAlertOnce keeps repeated notify calls on
     * the same id from alerting again.
     */
    private val notificationBuilder by lazy {
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_logo)
            .setOngoing(true)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("")
            .setColor(Color.parseColor("#20BC22"))
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                "视频下载",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "显示视频下载进度"
            notificationChannel.setShowBadge(true)
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        remoteViews.setTextViewText(R.id.title, "准备下载")
        remoteViews.setTextViewText(R.id.tv_state, "等待任务...")
        notificationBuilder.setContent(remoteViews)
        // The placeholder is posted before any task arrives, so the service is in the foreground
        // from creation on.
        startForeground(DOWN_PROGRESS_NOTIFY_ID, notificationBuilder.build())

        // These locals are captured by the observer lambda and hold the last values drawn, which
        // is how redraws are throttled.
        var lastProgress = 0
        var lastDownVideoId = ""
        var lastDownState = -1
        VideoDownloader.liveTasks.observe(this,
            Observer<DBDownVideo> { down ->
                //限制通知刷新频率，以免界面更新太频繁出现卡顿
                if (lastDownVideoId != down.videoId) {
                    // A new videoId resets the trackers, so the first event for that video always
                    // redraws because lastProgress is 0.
                    lastDownVideoId = down.videoId
                    lastProgress = 0
                    lastDownState = -1
                }
                //如果是状态改变了或者进度增加了，刷新通知
                if (lastDownState != down.downState || lastProgress < down.progress || lastProgress == 0) {
                    // A redraw happens when the state changes, progress rises, or the stored
                    // progress is 0. With the same state, progress 10 followed by 10 is skipped
                    // and 11 redraws, while any event at progress 0 always redraws.
                    lastProgress = down.progress
                    lastDownState = down.downState
                    updateNotificationForVideo(down)
                }
                //没有任务在下载，停止服务
                if (down.downState != 0 && !VideoDownloader.hasActiveTasks()) {
                    // stopForeground(true) removes the notification, and cancel clears any copy
                    // that is still posted under the same id.
                    stopForeground(true)
                    notificationManager.cancel(DOWN_PROGRESS_NOTIFY_ID)
                    stopSelf()
                }
            })
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showProgress(title: String, state: String, progress: Int, pi: PendingIntent) {
        remoteViews.setTextViewText(R.id.title, title)
        // The bar's maximum is 100, so progress is drawn as a percentage, matching the "%" text.
        remoteViews.setProgressBar(R.id.progress, 100, progress, false)
        remoteViews.setTextViewText(R.id.tv_progress, "$progress%")
        remoteViews.setTextViewText(R.id.tv_state, state)
        notificationBuilder.setContent(remoteViews).setContentIntent(pi)
        val notification = notificationBuilder.build()
        notificationManager.notify(DOWN_PROGRESS_NOTIFY_ID, notification)
    }

    private fun updateNotificationForVideo(video: DBDownVideo) {
        // stateName fills the title view, and "title-seriesName" fills the state view.
        showProgress(
            video.stateName, video.title + "-" + video.seriesName, video.progress, downIntent
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val taskTitle = intent.getStringExtra("extra_task_title")
            val taskSeries = intent.getStringExtra("extra_task_series")
            if (!taskTitle.isNullOrEmpty()) {
                // For example, title "A" with series "2" gives "A-2", while a null or empty series
                // gives just "A".
                val subtitle = if (!taskSeries.isNullOrEmpty()) {
                    "$taskTitle-$taskSeries"
                } else {
                    taskTitle
                }
                remoteViews.setTextViewText(R.id.title, "准备下载")
                remoteViews.setTextViewText(R.id.tv_state, subtitle)
                remoteViews.setProgressBar(R.id.progress, 100, 0, false)
                remoteViews.setTextViewText(R.id.tv_progress, "0%")
                // setContent is not called again because the builder still holds the RemoteViews
                // set in onCreate, so this post shows the changes above.
                notificationManager.notify(DOWN_PROGRESS_NOTIFY_ID, notificationBuilder.build())
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        /**
         * CHANNEL_ID links the builder to the channel made in onCreate, and the notify id is
         * shared by every post.
         */
        private const val CHANNEL_ID = "down_video_id_1"
        private const val DOWN_PROGRESS_NOTIFY_ID = 6
    }
}
