/*
 * Tests casting from the player to a Renderer started in the test, which cling finds through the
 * cling.devices property naming its location. The first test drives StandardVideoController's cast
 * flow: it picks the renderer from the device list, then checks that the renderer plays the URL,
 * pauses on the play button, seeks to 60000 from the seek bar and stops on release. The second
 * starts DlnaManager's local server and checks that it answers 200 for a file in the app's
 * external Video folder and 404 for one in filesDir. @After closes the renderer and clears the
 * property.
 */
package com.core.video.videocontroller.component

import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.core.video.R
import com.core.video.dlna.dmc.DlnaManager
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videoplayer.player.VideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.renderer.Renderer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CastViewTest {
    /**
     * Created with each test instance, so every test gets its own renderer, which close() shuts
     * down afterwards.
     */
    private val tv = Renderer.start(0, "Test TV")

    @After
    fun close() {
        tv.close()
        System.clearProperty("cling.devices")
    }

    /**
     * Polls for up to 10 s. Each round sleeps 20 ms and advances the main looper by 100 ms, so
     * posted callbacks and delays run. On timeout, the error names what it waited for and gives
     * the renderer's state.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; ${tv.state()}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Depth-first search that starts with this view itself and returns the first view of the type,
     * or null when there is none.
     */
    private fun <T> android.view.View.findFirst(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findFirst(type)?.let { return it }
        return null
    }

    @Test
    fun castsTheVideoToTheRendererThenPausesSeeksAndStops() {
        System.setProperty("cling.devices", tv.location)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val videoView = VideoView(activity)
        val controller = StandardVideoController(activity)
        controller.initControllers(false)
        videoView.setVideoController(controller)
        activity.setContentView(videoView)
        val url = "http://127.0.0.1:8765/media/clip.mp4"

        // The player's cast button: the URL to cast, then the device list
        controller.startCasting(url, "Clip")
        controller.showCastDevices()
        val devices = activity.requireViewById<RecyclerView>(R.id.recycler_cast)
        // The list fills only once discovery finds the renderer, so the test waits for the first
        // row before tapping it.
        waitFor("the renderer in the list") { devices.findViewHolderForAdapterPosition(0) != null }
        devices.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<android.view.View>(R.id.tv_key).performClick()

        val playView = videoView.requireViewById<android.view.View>(R.id.cast_play)
        // Both the renderer and the cast play button must report playing before the pause is sent.
        waitFor("playing on the renderer") { tv.transportState == "PLAYING" && playView.isSelected }
        assertEquals(url, tv.uri)

        // The same button now pauses the renderer.
        playView.performClick()
        waitFor("paused on the renderer") { tv.transportState == "PAUSED_PLAYBACK" }

        val progress = videoView.findFirst(SeekBar::class.java)!!
        // The seek bar's max is expected to rise above 100 once the renderer's duration arrives;
        // seeking earlier could be clamped to a smaller max.
        waitFor("the renderer's duration") { progress.max > 100 }
        progress.progress = 60_000
        // Sets the progress and then simulates the end of a drag; the renderer must then report
        // its position as exactly 60000.
        shadowOf(progress).onSeekBarChangeListener.onStopTrackingTouch(progress)
        waitFor("seeked on the renderer") { tv.position() == 60_000L }

        // Releasing the controller must stop playback on the renderer.
        controller.release()
        waitFor("stopped on the renderer") { tv.transportState == "STOPPED" }
    }

    @Test
    fun theCastServerServesTheAppsVideosAndNoOtherFile() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.getExternalFilesDir("Video"), "Download/clip.mp4").apply { parentFile!!.mkdirs(); writeText("clip") }
        val private = File(app.filesDir, "secret.txt").apply { writeText("secret") }
        DlnaManager.startLocalServer()
        try {
            fun status(file: File) = (URL("http://127.0.0.1:57008" + file.absolutePath).openConnection() as HttpURLConnection).responseCode
            assertEquals(200, status(video))
            assertEquals(404, status(private))
        } finally {
            DlnaManager.release()
        }
    }
}
