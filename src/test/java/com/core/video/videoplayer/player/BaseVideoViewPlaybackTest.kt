/*
 * Plays a local file through BaseVideoView with ExoPlayerFactory set as the player factory, using
 * the ShadowMediaPlayer info registered for the path (5000 ms long, 100 ms to prepare). startClip
 * builds and starts the view and records each play state. One test lets preparation finish and
 * then pauses; the other stops before preparation ends and checks that no later state follows.
 */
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
    /** A local clip (5 s, prepared in 100 ms) set on a new view and started; the states it reports go to [states]. */
    private fun startClip(states: MutableList<Int>): BaseVideoView<BaseMediaPlayer> {
        val app = RuntimeEnvironment.getApplication()
        // Only a file at this path is needed; the duration and preparation delay are the ones
        // registered for the path on the next line.
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        // MediaInfo(5000, 100) means a 5000 ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 100))
        // The configured factory, as VideoManager.init sets it.
        PlayerManager.setConfig(PlayerConfig.newBuilder().setLooping(false).setPlayerFactory(ExoPlayerFactory.instance()).build())

        val view = BaseVideoView<BaseMediaPlayer>(app)
        view.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                states.add(playState)
            }
        })
        view.setUrl(file.absolutePath, mutableMapOf())
        view.start()
        return view
    }

    @Test
    fun localFilePlaysThenPauses() {
        val states = mutableListOf<Int>()
        val view = startClip(states)
        // 200 ms covers the 100 ms preparation, so playback has begun before pause.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        view.pause()

        // The view reports four states in this order, the last after pause(), and the duration
        // matches the registered 5000 ms.
        assertEquals(listOf(1, 2, 3, 4), states)
        assertEquals(5000L, view.duration)
    }

    @Test
    fun stopWhilePreparingStaysStoppedWhenTheSourceIsReady() {
        val states = mutableListOf<Int>()
        val view = startClip(states)
        // Runs before the 100 ms preparation ends.
        view.stopPlayback() // still preparing (the source takes 100 ms)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)

        // Only the state from start and the one from stopPlayback appear; the source becoming
        // ready at 100 ms adds none and does not start playback.
        assertEquals(listOf(1, 0), states)
        assertFalse(view.isPlaying)
    }
}
