package com.core.video.videoplayer.player

import android.os.Looper
import com.core.video.exo.ExoPlayerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class BaseVideoViewPlaybackTest {
    @Test
    fun localFilePlaysThenPauses() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 100))
        // The configured factory, as VideoManager.init sets it.
        PlayerManager.setConfig(PlayerConfig.newBuilder().setLooping(false).setPlayerFactory(ExoPlayerFactory.instance()).build())

        val view = BaseVideoView<BaseMediaPlayer>(app)
        val states = mutableListOf<Int>()
        view.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                states.add(playState)
            }
        })
        view.setUrl(file.absolutePath, mutableMapOf())
        view.start()
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        view.pause()

        assertEquals(listOf(1, 2, 3, 4), states)
        assertEquals(5000L, view.duration)
    }

    @Test
    fun stopWhilePreparingStaysStoppedWhenTheSourceIsReady() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 100))
        PlayerManager.setConfig(PlayerConfig.newBuilder().setLooping(false).setPlayerFactory(ExoPlayerFactory.instance()).build())

        val view = BaseVideoView<BaseMediaPlayer>(app)
        val states = mutableListOf<Int>()
        view.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                states.add(playState)
            }
        })
        view.setUrl(file.absolutePath, mutableMapOf())
        view.start()
        view.stopPlayback() // still preparing (the source takes 100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)

        assertEquals(listOf(1, 0), states)
        assertFalse(view.isPlaying)
    }
}
