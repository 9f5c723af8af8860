/*
 * Checks that DanmuView shows danmaku from an XML file at their times. The view is added to a
 * GestureVideoController on a BaseVideoView, and its callback is wrapped to record each shown
 * item's text and the view's current time. After the file loads, seekTo(0, true) starts it and the
 * main looper is advanced 4 s. The three items, due at 1, 2 and 3 s, must appear in that order,
 * each within 100 ms after its time.
 */
package com.core.video.videocontroller.component

import android.os.Looper
import com.core.video.videoplayer.controller.GestureVideoController
import com.core.video.videoplayer.player.BaseMediaPlayer
import com.core.video.videoplayer.player.BaseVideoView
import com.core.video.weight.danmaku.controller.DanmakuCallbacks
import com.core.video.weight.danmaku.model.BaseDanmaku
import com.core.video.weight.danmaku.model.DanmakuFrame
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DanmuViewTest {
    @Test
    fun itemsShowAtTheirTimes() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val xml = File(app.cacheDir, "danmu.xml")
        // The first field of each p attribute (1.0, 2.0 and 3.0) is the time that the checks below
        // expect as 1000, 2000 and 3000 ms.
        xml.writeText(
            """<?xml version="1.0" encoding="utf-8"?><i>""" +
                """<d p="1.0,1,25,16777215,0,0,0">one</d>""" +
                """<d p="2.0,4,25,65280,0,0,0">bottom</d>""" +
                """<d p="3.0,5,25,255,0,0,0">top</d></i>"""
        )
        val player = BaseVideoView<BaseMediaPlayer>(app)
        val controller = object : GestureVideoController(app) {
            override fun getLayoutId() = 0
        }
        player.setVideoController(controller)
        val danmuView = DanmuView(app)
        controller.addControlComponent(danmuView)

        val shown = mutableListOf<Pair<String, Long>>()
        val own = danmuView.callback
        // Delegation keeps the view's own callback for every other event, so only onDanmakuShown
        // is replaced, and it records before anything else.
        danmuView.setCallback(object : DanmakuCallbacks.DanmakuCallbackListener by own {
            override fun onDanmakuShown(baseDanmaku: BaseDanmaku?) {
                shown.add(baseDanmaku!!.text.toString() to danmuView.currentTime)
            }
        })
        danmuView.loadDanmuFile(xml.absolutePath)
        // Lets the file load finish before playback starts.
        shadowOf(Looper.getMainLooper()).idle()
        // As StandardVideoController.setDmSeek does while the video plays.
        danmuView.seekTo(0, true)
        // Advancing the looper's clock by 4 s lets all three items, the last due at 3 s, come due.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)

        assertEquals(listOf("one", "bottom", "top"), shown.map { it.first })
        // Each shown time must fall within due..due + 100 ms; for example, "bottom" at 2040
        // passes, while at 2150 or 1990 it fails.
        listOf(1000L, 2000L, 3000L).zip(shown).forEach { (due, item) ->
            assertTrue("${item.first} at ${item.second}", item.second in due..due + 100)
        }
    }
}
