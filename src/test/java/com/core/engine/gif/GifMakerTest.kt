/*
 * Checks that GifMaker.createGifAsync turns two solid-colour bitmaps into a two-frame GIF file.
 * The test polls the status the callback reports, idling the main looper between polls. It then
 * reads the file back with ImageIO and checks the header and each frame's colour.
 */
package com.core.engine.gif

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.core.engine.AnimeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GifMakerTest {
    @Test
    fun twoBitmapsMakeATwoFrameGif() {
        AnimeApp.setup(RuntimeEnvironment.getApplication(), 26)
        val red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val blue = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // -1 means no result yet. The loop below stops on 1 or 2, and only 1 passes.
        var status = -1
        var gif: File? = null
        GifMaker.createGifAsync(listOf(red, blue), 100) { s, file ->
            status = s
            gif = file
        }
        // Waits at most 10 s; idling the main looper lets callbacks posted there run, so status
        // and gif can be set.
        val deadline = System.currentTimeMillis() + 10_000
        while (status != 1 && status != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, status)
        assertNotNull(gif)
        val bytes = gif!!.readBytes()
        assertEquals("GIF89a", String(bytes, 0, 6, Charsets.US_ASCII))
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(ByteArrayInputStream(bytes))
        assertEquals(2, reader.getNumImages(true))
        // Masking drops the alpha byte, so a pixel inside the 8x6 frame compares as plain RGB: red
        // is 0xFF0000 and blue is 0x0000FF.
        assertEquals(0xFF0000, reader.read(0).getRGB(3, 3) and 0xFFFFFF)
        assertEquals(0x0000FF, reader.read(1).getRGB(3, 3) and 0xFFFFFF)
    }
}
