/*
 * Plays a local clip through VideoView.startPlay with a SniffBean of type "exo". It checks that
 * the URL callback receives the file path and that the view reports four play states, the last
 * after pause. As in the BaseVideoView test, ShadowMediaPlayer info gives the clip 5000 ms and 100
 * ms to prepare.
 */
package com.core.video.videoplayer.player

import android.os.Looper
import com.core.video.bean.SniffBean
import com.core.video.exo.ExoPlayerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoViewPlaybackTest {
    @Test
    fun localFilePlaysThroughVideoViewThenPauses() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 100))
        // The configured factory, as VideoManager.init sets it.
        PlayerManager.setConfig(PlayerConfig.newBuilder().setLooping(false).setPlayerFactory(ExoPlayerFactory.instance()).build())

        val view = VideoView(app)
        val states = mutableListOf<Int>()
        view.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                states.add(playState)
            }
        })
        var played: String? = null
        // The lambda stores what startPlay hands back, which must be the file path unchanged.
        view.startPlay(SniffBean(url = file.absolutePath, type = "exo"), 0, 0, true) { played = it }
        // 200 ms lets the 100 ms preparation finish, so playback has begun before pause.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        view.pause()

        assertEquals(file.absolutePath, played)
        assertEquals(listOf(1, 2, 3, 4), states)
    }
}
