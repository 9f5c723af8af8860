/*
 * Writes a one-segment HLS playlist and a 188-byte segment into the cache's local folder, then
 * asks HlsProxyServer for a proxy URL to the playlist. It checks over HTTP that the served
 * playlist names the segment path and that the segment's bytes come back unchanged. The server is
 * stopped in finally, even when a check fails.
 */
package com.core.video.cache

import com.core.video.VideoManager
import com.core.video.help.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HlsProxyServerTest {
    @Test
    fun servesLocalPlaylistAndSegment() {
        VideoManager.application = RuntimeEnvironment.getApplication()
        val dir = File(FileUtils.getCacheDirectory(), "local").apply { mkdirs() }
        val segment = File(dir, "video_0").apply { writeBytes(ByteArray(188) { it.toByte() }) }
        val playlist = File(dir, "video.m3u8")
        playlist.writeText("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n${segment.absolutePath}\n#EXT-X-ENDLIST\n")

        val server = HlsProxyServer.getInstance()
        val proxyUrl = runBlocking { server.getProxyUrl(playlist.absolutePath) }
        try {
            val listed = URL(proxyUrl).readText()
            assertTrue(listed.contains(segment.absolutePath))
            // Keeps the proxy URL up to the playlist path and appends the segment path, so the
            // segment is requested through the same prefix the playlist used.
            val segmentUrl = proxyUrl.substringBefore(playlist.absolutePath) + segment.absolutePath
            assertArrayEquals(segment.readBytes(), URL(segmentUrl).readBytes())
        } finally {
            server.stop2()
        }
    }
}
